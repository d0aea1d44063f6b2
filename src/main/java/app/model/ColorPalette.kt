/*
 * Groups ColorData entries with a deletable flag. The parcel holds the color count, each
 * ColorData's own fields via its writeToParcel, then the flag as 1 or 0; createFromParcel mirrors
 * that order through ColorData.CREATOR.
 */
package app.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ColorPalette @JvmOverloads constructor(
        @SerializedName("colors")
        val colors: List<ColorData>,
        @SerializedName("isEnableDelete")
        val isEnableDelete: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(colors.size)
        for (c in colors) {
            // Written inline rather than as a Parcelable with a class name, so the reader must use
            // ColorData.CREATOR directly.
            c.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isEnableDelete) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColorPalette> {
        override fun createFromParcel(parcel: Parcel): ColorPalette {
            val size = parcel.readInt()
            val colors = mutableListOf<ColorData>()
            repeat(size) {
                colors.add(ColorData.CREATOR.createFromParcel(parcel))
            }
            // Any non-zero Int reads as true.
            val enableDelete = parcel.readInt() != 0
            return ColorPalette(colors, enableDelete)
        }

        override fun newArray(size: Int): Array<ColorPalette?> {
            return arrayOfNulls(size)
        }
    }
}
