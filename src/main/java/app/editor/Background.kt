/*
 * Models a canvas background as a sealed hierarchy of an image path, a solid color or none, each
 * made Parcelable by hand. Every case's CREATOR reads back exactly what its writeToParcel wrote,
 * in the same order: a string for Image, an int for Color, and a placeholder int for NoBackground.
 */
package app.editor

import android.os.Parcel
import android.os.Parcelable

/**
 * Canvas background — an image, a solid color, or none.
 */
sealed class Background : Parcelable {
    data class Image(val path: String) : Background() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeString(path)
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<Image> {
                    override fun createFromParcel(parcel: Parcel): Image {
                        // The !! throws if the parcel holds a null string where a path was
                        // expected.
                        return Image(parcel.readString()!!)
                    }

                    override fun newArray(sizes: Int): Array<Image?> {
                        return arrayOfNulls(sizes)
                    }
                }
        }
    }

    data class Color(val color: Int) : Background() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            out.writeInt(color)
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<Color> {
                    override fun createFromParcel(parcel: Parcel): Color {
                        return Color(parcel.readInt())
                    }

                    override fun newArray(sizes: Int): Array<Color?> {
                        return arrayOfNulls(sizes)
                    }
                }
        }
    }

    object NoBackground : Background() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int,
        ) {
            // The value carries no data; createFromParcel reads it back only to keep reads and
            // writes in step.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR =
            object : Parcelable.Creator<NoBackground> {
                override fun createFromParcel(parcel: Parcel): NoBackground {
                    parcel.readInt()
                    // Returns the singleton instead of building a new object, so identity checks
                    // against NoBackground still hold.
                    return NoBackground
                }

                override fun newArray(sizes: Int): Array<NoBackground?> {
                    return arrayOfNulls(sizes)
                }
            }
    }
}
