/*
 * Carries the same JSON shape as FramePack, but as immutable constructor values that can also be
 * parcelled. Four strings are written first, followed by the list. The creator reads them back by
 * position and rebuilds the list with createStringArrayList.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as SerialField

class LayerPack(
    @SerialField("id")
    val id: String,
    @SerialField("name")
    val name: String,
    @SerialField("unlock_type")
    val unlockType: String,
    @SerialField("path")
    val path: String,
    @SerialField("data")
    val items: List<String>
) : Parcelable {

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + unlockType.hashCode()
        result = result * 31 + path.hashCode()
        result = result * 31 + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "LayerPack(id=$id, name=$name, unlockType=$unlockType, path=$path, items=$items)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayerPack) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (unlockType != other.unlockType) return false
        if (path != other.path) return false
        // Lists compare element by element, so the same names in another order make the packs
        // unequal.
        if (items != other.items) return false
        return true
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(unlockType)
        out.writeString(path)
        // The read side must use the matching string-list call at this same position, after the
        // four strings.
        out.writeStringList(items)
    }

    companion object CREATOR : Parcelable.Creator<LayerPack> {
        override fun createFromParcel(parcel: Parcel): LayerPack {
            // The argument order follows both the constructor and the write order, which keeps id,
            // name, unlockType and path aligned. Each !! rejects a null string or a null list.
            return LayerPack(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<LayerPack?> {
            return arrayOfNulls(size)
        }
    }
}
