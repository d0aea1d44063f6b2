/*
 * Wraps a list of Uri values so that they can travel through a Parcel as one object. writeToParcel
 * writes the count and then each Uri in turn. The CREATOR reads the count back, then reads that
 * many Uris in the same order. Equality and hashing defer to the list.
 */
package app.uris

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class UriList(val uris: List<Uri>) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(uris.size)
        for (uri in uris) {
            out.writeParcelable(uri, flags)
        }
    }

    override fun toString() = "WrapUris(uris=$uris)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UriList) return false

        if (uris != other.uris) return false

        return true
    }

    override fun hashCode() = uris.hashCode()

    companion object CREATOR : Parcelable.Creator<UriList> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) : UriList {
            val size = parcel.readInt()
            // Presizes the list to the count that was written first; for a count of 3, the loop
            // reads exactly three Parcelables.
            val list = java.util.ArrayList<Uri?>(size)
            for (i in 0 until size) {
                list.add(parcel.readParcelable(UriList::class.java.classLoader))
            }
            return UriList(list as List<Uri>)
        }

        // Returns an array of the requested size with every slot null, as Parcelable.Creator
        // requires.
        override fun newArray(size: Int) : Array<UriList?> {
            return arrayOfNulls(size)
        }
    }

}
