/*
 * Represents a file as its path plus a last-modified long, usable both as a Gson model and as a
 * BaseItem passed through a Parcel. writeToParcel writes the path and then the long, and CREATOR
 * reads them back in that same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as SerialField

class FileItem(
    @SerialField("filePath")
    val filePath: String,
    @SerialField("lastTimeModify")
    private val lastTimeModify: Long
) : BaseItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileItem) return false
        if (filePath != other.filePath) return false
        if (lastTimeModify != other.lastTimeModify) return false
        return true
    }

    override fun hashCode(): Int {
        var result = filePath.hashCode()
        // Long.hashCode folds the upper and lower 32 bits together before the result is mixed with
        // the path hash.
        result = 31 * result + lastTimeModify.hashCode()
        return result
    }

    override fun toString(): String {
        return "FileItem(filePath=$filePath, lastTimeModify=$lastTimeModify)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(filePath)
        out.writeLong(lastTimeModify)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileItem> = object : Parcelable.Creator<FileItem> {
            override fun createFromParcel(parcel: Parcel): FileItem {
                return FileItem(
                    parcel.readString()!!,
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<FileItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
