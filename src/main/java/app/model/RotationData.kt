/*
 * Holds a rotation angle and vertical and horizontal flip values. Gson maps them to JSON keys, and
 * as a Parcelable they pass between Android components, with the creator rebuilding them field by
 * field.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class RotationData(
    @b_2("rotate")
    val rotate: Float,
    @b_2("flipV")
    val flipV: Int,
    @b_2("flipH")
    val flipH: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RotationData> = RotationDataCreator()
    }

    class RotationDataCreator : Parcelable.Creator<RotationData> {
        override fun createFromParcel(parcel: Parcel): RotationData {
            return RotationData(
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RotationData?> {
            return arrayOfNulls(size)
        }

    }

    // Parcelable implementation
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes rotate, flipV and flipH in that order. createFromParcel reads them back in the same
     * order, so any change must be made in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write properties to the parcel
        parcel.writeFloat(rotate)
        parcel.writeInt(flipV)
        parcel.writeInt(flipH)
    }
}
