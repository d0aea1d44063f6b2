/*
 * Models the kinds of drawn brush stroke, each a data class holding its style values and the list
 * of points it passes through. Every kind is Parcelable: writeToParcel lays out its scalar fields,
 * then the point count, then each point, and the matching CREATOR.createFromParcel reads the same
 * slots back in the same order. Gson serialized names on each property fix their stored keys apart
 * from the Kotlin names.
 */
package app.brush2

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as FieldName

/**
 * Sealed, so the six nested kinds below are the only subtypes and a when over a stroke can be
 * exhaustive; each kind has a brushSize and a points list.
 */
sealed class BrushStroke : Parcelable {

    /**
     * Solid stroke in one color int; the data class equals, hashCode and copy cover the three
     * constructor properties.
     */
    data class LineColor(
        @FieldName("brushColor") val brushColor: Int,
        @FieldName("brushSize") var brushSize: Float,
        @FieldName("points") var points: List<PointF>,
    ) : BrushStroke() {

        /**
         * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that the Android
         * Parcelable framework looks up when unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<LineColor> {
            override fun createFromParcel(parcel: Parcel): LineColor {
                val brushColor = parcel.readInt()
                val brushSize = parcel.readFloat()
                // Read from the slot writeToParcel fills with points.size; zero gives an empty
                // list, and a negative value from a damaged parcel makes the ArrayList constructor
                // throw IllegalArgumentException.
                val pointsCount = parcel.readInt()
                // Entries are kept exactly as read, nulls included
                val points = ArrayList<PointF?>(pointsCount)
                for (i in 0 until pointsCount) {
                    // Passing this class's loader lets the reader resolve the PointF class
                    // recorded by writeParcelable; an entry written as null comes back as null.
                    points.add(parcel.readParcelable<PointF>(LineColor::class.java.classLoader))
                }
                return LineColor(brushColor, brushSize, points as List<PointF>)
            }

            /**
             * Used by the framework to allocate typed arrays; every slot starts null.
             */
            override fun newArray(size: Int): Array<LineColor?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Zero: the stroke carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes int color, float size, int count, then one parcelable per point; the creator
         * reads these in exactly this order, so any added or moved field must change both sides
         * together. Two points give: int, float, int 2, PointF, PointF.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(brushColor)
            dest.writeFloat(brushSize)
            dest.writeInt(points.size)
            points.forEach {
                dest.writeParcelable(it, flags)
            }
        }
    }


    /**
     * Stroke painted with an image referenced by path; its parcel layout matches LineColor except
     * the first slot is a string.
     */
    data class LineImage(
        @FieldName("imagePath") val imagePath: String,
        @FieldName("brushSize") var brushSize: Float,
        @FieldName("points") var points: List<PointF>,
    ) : BrushStroke() {

        companion object CREATOR : Parcelable.Creator<LineImage> {
            override fun createFromParcel(parcel: Parcel): LineImage {
                // The !! throws NullPointerException if this slot holds a null string;
                // writeToParcel never writes one, since imagePath is non-null.
                val imagePath = parcel.readString()!!
                val brushSize = parcel.readFloat()
                val pointsCount = parcel.readInt()
                // Entries are kept exactly as read, nulls included
                val points = ArrayList<PointF?>(pointsCount)
                for (i in 0 until pointsCount) {
                    points.add(parcel.readParcelable<PointF>(LineImage::class.java.classLoader))
                }
                return LineImage(imagePath, brushSize, points as List<PointF>)
            }

            override fun newArray(size: Int): Array<LineImage?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(imagePath)
            dest.writeFloat(brushSize)
            dest.writeInt(points.size)
            points.forEach {
                dest.writeParcelable(it, flags)
            }
        }
    }


    /**
     * Dashed stroke; dashWidth and dashSpace are stored alongside color and size and carried
     * through both parcel directions.
     */
    data class Dash(
        @FieldName("brushColor") val brushColor: Int,
        @FieldName("brushSize") var brushSize: Float,
        @FieldName("dashWidth") var dashWidth: Float,
        @FieldName("dashSpace") var dashSpace: Float,
        @FieldName("points") var points: List<PointF>,
    ) : BrushStroke() {

        companion object CREATOR : Parcelable.Creator<Dash> {
            override fun createFromParcel(parcel: Parcel): Dash {
                val brushColor = parcel.readInt()
                val brushSize = parcel.readFloat()
                val dashWidth = parcel.readFloat()
                val dashSpace = parcel.readFloat()
                val pointsCount = parcel.readInt()
                // Entries are kept exactly as read, nulls included
                val points = ArrayList<PointF?>(pointsCount)
                for (i in 0 until pointsCount) {
                    points.add(parcel.readParcelable<PointF>(Dash::class.java.classLoader))
                }
                return Dash(brushColor, brushSize, dashWidth, dashSpace, points as List<PointF>)
            }

            override fun newArray(size: Int): Array<Dash?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Four scalars precede the count. A three-point dash writes int color, float size, float
         * dashWidth, float dashSpace, int 3, then three PointF entries.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(brushColor)
            dest.writeFloat(brushSize)
            dest.writeFloat(dashWidth)
            dest.writeFloat(dashSpace)
            dest.writeInt(points.size)
            points.forEach {
                dest.writeParcelable(it, flags)
            }
        }
    }


    /**
     * Glowing stroke whose extra value is blurRadius, written between brushSize and the point
     * count.
     */
    data class Neon(
        @FieldName("brushColor") val brushColor: Int,
        @FieldName("brushSize") var brushSize: Float,
        @FieldName("blurRadius") var blurRadius: Float,
        @FieldName("points") var points: List<PointF>,
    ) : BrushStroke() {

        companion object CREATOR : Parcelable.Creator<Neon> {
            override fun createFromParcel(parcel: Parcel): Neon {
                val brushColor = parcel.readInt()
                val brushSize = parcel.readFloat()
                val blurRadius = parcel.readFloat()
                val pointsCount = parcel.readInt()
                // Entries are kept exactly as read, nulls included
                val points = ArrayList<PointF?>(pointsCount)
                for (i in 0 until pointsCount) {
                    points.add(parcel.readParcelable<PointF>(Neon::class.java.classLoader))
                }
                return Neon(brushColor, brushSize, blurRadius, points as List<PointF>)
            }

            override fun newArray(size: Int): Array<Neon?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(brushColor)
            dest.writeFloat(brushSize)
            dest.writeFloat(blurRadius)
            dest.writeInt(points.size)
            points.forEach {
                dest.writeParcelable(it, flags)
            }
        }
    }


    /**
     * Image-based stroke with a space value; its slots are string path, float size, float space,
     * int count, then points.
     */
    data class Bloom(
        @FieldName("imagePath") val imagePath: String,
        @FieldName("brushSize") var brushSize: Float,
        @FieldName("space") var space: Float,
        @FieldName("points") var points: List<PointF>,
    ) : BrushStroke() {

        companion object CREATOR : Parcelable.Creator<Bloom> {
            override fun createFromParcel(parcel: Parcel): Bloom {
                // Same non-null string rule as in LineImage: a null path in this slot throws
                // before the object is built.
                val imagePath = parcel.readString()!!
                val brushSize = parcel.readFloat()
                val space = parcel.readFloat()
                val pointsCount = parcel.readInt()
                // Entries are kept exactly as read, nulls included
                val points = ArrayList<PointF?>(pointsCount)
                for (i in 0 until pointsCount) {
                    points.add(parcel.readParcelable<PointF>(Bloom::class.java.classLoader))
                }
                return Bloom(imagePath, brushSize, space, points as List<PointF>)
            }

            override fun newArray(size: Int): Array<Bloom?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(imagePath)
            dest.writeFloat(brushSize)
            dest.writeFloat(space)
            dest.writeInt(points.size)
            points.forEach {
                dest.writeParcelable(it, flags)
            }
        }
    }


    /**
     * Has no color or image, only a size and points, so its parcel starts directly with the float
     * brushSize.
     */
    data class Erase(
        @FieldName("brushSize") var brushSize: Float,
        @FieldName("points") var points: List<PointF>,
    ) : BrushStroke() {

        companion object CREATOR : Parcelable.Creator<Erase> {
            override fun createFromParcel(parcel: Parcel): Erase {
                val brushSize = parcel.readFloat()
                val pointsCount = parcel.readInt()
                // Entries are kept exactly as read, nulls included
                val points = ArrayList<PointF?>(pointsCount)
                for (i in 0 until pointsCount) {
                    points.add(parcel.readParcelable<PointF>(Erase::class.java.classLoader))
                }
                return Erase(brushSize, points as List<PointF>)
            }

            override fun newArray(size: Int): Array<Erase?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Shortest layout: float size, int count, then the points; an empty list writes only those
         * two scalars.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeFloat(brushSize)
            dest.writeInt(points.size)
            points.forEach {
                dest.writeParcelable(it, flags)
            }
        }
    }

}
