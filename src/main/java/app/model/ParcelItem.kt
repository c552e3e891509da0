/*
 * A Parcelable holder for three nullable strings, written and read in the order first, second,
 * third. The nested creator rebuilds an instance by reading them in that order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class ParcelItem : Parcelable, Serializable {
    @JvmField
    var firstText: String? = null
    @JvmField
    var secondText: String? = null
    @JvmField
    var thirdText: String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this order in step with createFromParcel: all three values are strings, so a mismatch
     * would swap the texts without any error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstText)
        dest.writeString(secondText)
        dest.writeString(thirdText)
    }

    class ParcelItemCreator : Parcelable.Creator<ParcelItem> {
        override fun createFromParcel(source: Parcel): ParcelItem {
            val parcelItem = ParcelItem()
            parcelItem.firstText = source.readString()
            parcelItem.secondText = source.readString()
            parcelItem.thirdText = source.readString()
            return parcelItem
        }

        override fun newArray(size: Int): Array<ParcelItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Must be named CREATOR so the platform can find it when it unparcels this class.
         */
        @JvmField
        val CREATOR: ParcelItemCreator = ParcelItemCreator()
    }

}
