/*
 * A Parcelable record of three nullable strings plus a count and an index. writeToParcel writes
 * the three strings and then the two ints, and the nested creator reads them back in that same
 * order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class ParcelInfo : Parcelable, Serializable {
    @JvmField
    var firstText: String? = null
    @JvmField
    var secondText: String? = null
    @JvmField
    var thirdText: String? = null

    @JvmField
    var count: Int = 0
    @JvmField
    var index: Int = 0

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel layout that createFromParcel reads; a new field must go in at the
     * same position in both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstText)
        dest.writeString(secondText)
        dest.writeString(thirdText)
        dest.writeInt(count)
        dest.writeInt(index)
    }

    class ParcelInfoCreator : Parcelable.Creator<ParcelInfo> {
        override fun createFromParcel(source: Parcel): ParcelInfo {
            val parcelInfo = ParcelInfo()
            parcelInfo.firstText = source.readString()
            parcelInfo.secondText = source.readString()
            parcelInfo.thirdText = source.readString()
            parcelInfo.count = source.readInt()
            parcelInfo.index = source.readInt()
            return parcelInfo
        }

        override fun newArray(size: Int): Array<ParcelInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds the creator through this static field named CREATOR when it unparcels the
         * class.
         */
        @JvmField
        val CREATOR: ParcelInfoCreator = ParcelInfoCreator()
    }

}
