/*
 * Describes a decorations pack from JSON: an id, a name, a path, a free_size count and a list of
 * data strings. It crosses a Parcel as three strings, an Int, then a string list, read back
 * positionally in that order.
 */
package app.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Decorations pack data representation in json.
 */
data class DecorationsPack @JvmOverloads constructor(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("path")
        val path: String,
        @SerializedName("free_size")
        val freeSize: Int,
        @SerializedName("data")
        val data: List<String>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeInt(freeSize)
        parcel.writeStringList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DecorationsPack> {
        override fun createFromParcel(parcel: Parcel): DecorationsPack {
            // Arguments are evaluated left to right, so the three readString calls map to id, name
            // and path in order; createStringArrayList pairs with writeStringList.
            return DecorationsPack(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readInt(), parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<DecorationsPack?> {
            return arrayOfNulls(size)
        }
    }
}
