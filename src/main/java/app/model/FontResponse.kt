/*
 * Models a font list as Gson reads it: FontItem entries under "fonts" and an int under
 * "next_offset". Code outside the class can read both but cannot assign them. FontItem is also
 * Parcelable. It writes its four strings and then the pro flag in constructor order, so its
 * creator can read them back by position.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as SerialField

class FontResponse {

    @SerialField("fonts")
    lateinit var items: List<FontItem>
        private set

    @SerialField("next_offset")
    var nextOffset: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontResponse) return false

        // List equality compares the FontItems one by one, in order, using FontItem.equals.
        if (items != other.items) return false
        return nextOffset == other.nextOffset
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + nextOffset
        return result
    }

    override fun toString(): String {
        return "FontResponse(items=$items, nextOffset=$nextOffset)"
    }

    class FontItem(
        @SerialField("id")
        private val id: String,
        @SerialField("preview")
        val preview: String,
        @SerialField("path")
        val path: String,
        @SerialField("name")
        val name: String,
        @SerialField("pro")
        val isPro: Boolean
    ) : Parcelable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FontItem) return false
            if (id != other.id) return false
            if (preview != other.preview) return false
            if (path != other.path) return false
            if (name != other.name) return false
            if (isPro != other.isPro) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + preview.hashCode()
            result = 31 * result + path.hashCode()
            result = 31 * result + name.hashCode()
            // true hashes as 1 and false as 0, the same mapping writeToParcel uses for the flag.
            result = 31 * result + (if (isPro) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Item(id=$id, preview=$preview, path=$path, name=$name, pro=$isPro)"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(preview)
            out.writeString(path)
            out.writeString(name)
            // The flag is written as 1 or 0, and the creator treats any nonzero int as true.
            out.writeInt(if (isPro) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<FontItem> {
            override fun createFromParcel(parcel: Parcel): FontItem {
                return FontItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FontItem?> {
                return arrayOfNulls(size)
            }
        }

    }
}
