package app.model

import java.io.Serializable

/**
 * A saved remote: one row of the Home list, stored by app.items.ItemDaoImpl.
 */
class Remote : Serializable {
    /**
     * The key; 0 until the row is inserted.
     */
    @JvmField
    var id: Int = 0
    @JvmField
    var name: String? = null
    @JvmField
    var content: String? = null
    /**
     * Stored as a serialized blob; brand throws a NullPointerException while this is null.
     */
    @JvmField
    var parcelInfo: ParcelInfo? = null
    /**
     * Icon key (firstText) and colour key (secondText) of the Home row.
     */
    @JvmField
    var style: LabelPair = LabelPair(null, null)
    @JvmField
    var label: String? = null
    @JvmField
    var hint: String? = null
    @JvmField
    var tag: String? = null
    @JvmField
    var json: String? = null
    /**
     * Stored as a serialized blob; a NULL column reads back as null.
     */
    @JvmField
    var items: ArrayList<ParcelItem>? = null
    /**
     * The last AC state, split by the Home row: [0] temperature, [3] mode.
     */
    @JvmField
    var state: String? = null

    /**
     * The same ParcelInfo as parcelInfo, under the name the Home row reads.
     */
    val brand: ParcelInfo
        get() = parcelInfo!!

    /**
     * The same text as state, under the name the Home row reads.
     */
    val status: String?
        get() = state

    /**
     * Serializable because style is stored as a serialized blob; either text may be null.
     */
    class LabelPair(@JvmField var firstText: String?, @JvmField var secondText: String?) : Serializable
}
