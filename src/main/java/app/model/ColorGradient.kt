/*
 * Describes a gradient as an angle and color Ints, loaded from JSON and parcelled as angle, color
 * count, then each color.
 */
package app.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ColorGradient @JvmOverloads  constructor(
        @SerializedName("angle")
        val angle: Int,
        @SerializedName("colors")
        var colors: List<Int>
) : Parcelable {
    val keyString: String
        get() {
            // Uses List.toString, so angle 90 with colors [1, 2] gives "90_[1, 2]"; equal angles
            // and color sequences give equal keys.
            return "${angle}_${colors}"
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(angle)
        parcel.writeInt(colors.size)
        for (i in colors) {
            parcel.writeInt(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColorGradient> {
        override fun createFromParcel(parcel: Parcel): ColorGradient {
            val angle = parcel.readInt()
            // The count is written before the colors; a count of 0 reads back as an empty mutable
            // list.
            val size = parcel.readInt()
            val colors = mutableListOf<Int>()
            repeat(size) {
                colors.add(parcel.readInt())
            }
            return ColorGradient(angle, colors)
        }

        override fun newArray(size: Int): Array<ColorGradient?> {
            return arrayOfNulls(size)
        }
    }
}
