/*
 * A mutable holder that pairs a list name with its ParcelItem records; both start null.
 */
package app.model

class ItemContainer {
    /**
     * 列表名与记录集
     */
    @JvmField
    var name: String? = null
    @JvmField
    var records: ArrayList<ParcelItem>? = null
}
