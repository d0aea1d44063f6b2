/*
 * Wraps four singleton choices (off, default, auto, on) as Parcelable values so they can be passed
 * through Android parcels. Every object writes the same single int, and its creator reads that int
 * back, discards it and returns the singleton. The payload carries no information, so which choice
 * comes back depends only on which CREATOR is used to read it. Writing and reading must stay
 * paired, one int each way, so that later fields in a shared parcel line up.
 */
package app.fonts.choice

import android.os.Parcel
import android.os.Parcelable

sealed class ParcelableChoice : Parcelable {
    object ChoiceOff : ParcelableChoice() {

        class ChoiceOffCreator : Parcelable.Creator<ChoiceOff> {
            /**
             * Slots start as null and are filled by the caller; size 0 gives an empty array.
             */
            override fun newArray(size: Int): Array<ChoiceOff?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): ChoiceOff {
                // The value is read only to move past the int that writeToParcel wrote; it is not
                // checked.
                parcel.readInt()
                return ChoiceOff
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // A placeholder int that keeps the parcel layout the same as the creator expects.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ChoiceOff> = ChoiceOffCreator()
    }

    object ChoiceDefault : ParcelableChoice() {

        class ChoiceDefaultCreator : Parcelable.Creator<ChoiceDefault> {
            override fun newArray(size: Int): Array<ChoiceDefault?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): ChoiceDefault {
                parcel.readInt()
                return ChoiceDefault
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ChoiceDefault> = ChoiceDefaultCreator()
    }

    object ChoiceAuto : ParcelableChoice() {

        class ChoiceAutoCreator : Parcelable.Creator<ChoiceAuto> {
            override fun newArray(size: Int): Array<ChoiceAuto?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): ChoiceAuto {
                parcel.readInt()
                return ChoiceAuto
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ChoiceAuto> = ChoiceAutoCreator()
    }

    object ChoiceOn : ParcelableChoice() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class ChoiceOnCreator : Parcelable.Creator<ChoiceOn> {
            override fun newArray(size: Int): Array<ChoiceOn?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): ChoiceOn {
                parcel.readInt()
                return ChoiceOn
            }
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<ChoiceOn> = ChoiceOnCreator()
    }
}
