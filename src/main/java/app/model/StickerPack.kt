/*
 * Describes a sticker pack that Gson loads from JSON and that passes between Android components as
 * a Parcelable. writeToParcel and StickerPackCreator must agree on field order: four strings, an
 * int, then a string list. packId and paths are read-only aliases for id and data.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

class StickerPack(
    @b_2("id")
    val id: String,
    @b_2("name")
    val name: String,
    @b_2("path")
    val path: String,
    @b_2("unlock_type")
    val unlockType: String,
    @b_2("free_number")
    val freeNumber: Int,
    @b_2("data")
    val data: List<String>,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerPack> = StickerPackCreator()
    }

    class StickerPackCreator : Parcelable.Creator<StickerPack> {
        override fun createFromParcel(parcel: Parcel): StickerPack {
            // The non-null assertions throw if the parcel holds a null in one of these slots,
            // since the constructor takes no nullable fields.
            return StickerPack(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<StickerPack?> {
            return arrayOfNulls(size)
        }
    }

    // Parcelable implementation
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write properties to the parcel
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeString(unlockType)
        parcel.writeInt(freeNumber)
        // writeStringList pairs with createStringArrayList on the read side.
        parcel.writeStringList(data)
    }

    /** The callers' name for the pack's [id]. */
    val packId: String get() = id

    /** The callers' name for the pack's item paths, [data]. */
    val paths: List<String> get() = data
}
