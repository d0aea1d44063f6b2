/*
 * Records a URI string and its modification time as a BaseItem that Gson can map and that can pass
 * between components as a Parcelable. The creator reads the string, then the long, matching the
 * order of writeToParcel.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class UriItem(
    @b_2("uriString")
    val uriString: String,
    @b_2("lastTimeModify")
    val lastTimeModify: Long
) : BaseItem(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UriItem> = UriItemCreator()
    }

    // Parcelable implementation

    class UriItemCreator : Parcelable.Creator<UriItem> {
        override fun createFromParcel(parcel: Parcel): UriItem {
            return UriItem(
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UriItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write properties to the parcel
        parcel.writeString(uriString)
        parcel.writeLong(lastTimeModify)
    }
}
