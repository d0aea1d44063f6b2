/*
 * Boxes one color as an Int, read from the JSON key "value", so it can be parcelled alone or
 * nested inside ColorPalette's parcel.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class ColorData @JvmOverloads constructor(
        @com.google.gson.annotations.SerializedName("value")
        val value: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColorData> {
        override fun createFromParcel(parcel: Parcel): ColorData {
            // Reads exactly one Int, matching writeToParcel; ColorPalette relies on this to stay
            // aligned when reading several in a row.
            return ColorData(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ColorData?> {
            return arrayOfNulls(size)
        }
    }
}
