/*
 * Models the three states of the background and brush editor as a sealed Parcelable hierarchy, so
 * a state can travel in a Bundle or Intent. Each subclass writes its fields by hand, and its
 * nested Creator must read them back in the same order. That order is the background, then a
 * stroke list prefixed by its count, then a 0/1 flag followed by the rotation fields when present.
 * ResultAlnoZaState carries only the stroke list. Any change to a writeToParcel must be mirrored
 * in the matching createFromParcel, or later fields will be read from the wrong offsets.
 */
package app.editor.callbacks

import android.os.Parcel
import android.os.Parcelable
import app.brush2.BrushStroke
import app.editor.Background
import app.model.RotationData

sealed class AlnoZaBackgroundState : Parcelable {
    data class NewBackgroundState(
        val backgroundType: Background,
        val rotation: RotationData?
    ) : AlnoZaBackgroundState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(backgroundType, flags)
            // A null rotation is written as a 0 flag with nothing after it. Otherwise a 1 flag is
            // followed by the rotation's own fields, written inline rather than through
            // writeParcelable, so the reader must call RotationData.CREATOR directly.
            if (rotation == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                rotation.writeToParcel(out, flags)
            }
        }

        override fun toString(): String {
            return "New(" + "backgroundType=" + backgroundType + ", " + "rotation=" + rotation + ")"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NewBackgroundState> = NewBackgroundStateCreator()
        }

        class NewBackgroundStateCreator : Parcelable.Creator<NewBackgroundState> {
            override fun createFromParcel(parcel: Parcel): NewBackgroundState {
                // Reads in the exact write order: the background first, then the flag that decides
                // whether rotation fields follow. The !! holds because writeToParcel always writes
                // a non-null background.
                return NewBackgroundState(
                    backgroundType = parcel.readParcelable(
                        NewBackgroundState::class.java.classLoader
                    )!!, rotation = if (parcel.readInt() == 0) null else RotationData.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<NewBackgroundState?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class EditBackgroundState(
        val backgroundType: Background,
        val listBrushData: List<BrushStroke>,
        val rotation: RotationData?
    ) : AlnoZaBackgroundState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(backgroundType, flags)
            // The count lets the reader know how many strokes to read back. For example, three
            // strokes become the int 3 followed by three parcelables.
            out.writeInt(listBrushData.size)
            for (objectContainer: BrushStroke? in listBrushData) {
                out.writeParcelable(objectContainer, flags)
            }
            if (rotation == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                rotation.writeToParcel(out, flags)
            }
        }

        override fun toString(): String {
            return "Edit(" + "backgroundType=" + backgroundType + ", " + "listBrushData=" + listBrushData + ", " + "rotation=" + rotation + ")"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EditBackgroundState> = EditBackgroundStateCreator()
        }

        class EditBackgroundStateCreator : Parcelable.Creator<EditBackgroundState> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): EditBackgroundState {
                return EditBackgroundState(
                    backgroundType = parcel.readParcelable(
                        EditBackgroundState::class.java.classLoader
                    )!!, listBrushData = (0 until parcel.readInt()).map {
                        parcel.readParcelable<BrushStroke>(EditBackgroundState::class.java.classLoader)
                    } as List<BrushStroke>, rotation = if (parcel.readInt() == 0) null else RotationData.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<EditBackgroundState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds only the finished stroke list and no background or rotation. It is the payload of
     * AlnoZaViewModel.AlnoZaResult.SuccessResult.
     */
    data class ResultAlnoZaState(val listBrushData: List<BrushStroke>) : AlnoZaBackgroundState() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Uses the same count-prefixed stroke layout as EditBackgroundState, but with no rotation
         * flag after it.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(listBrushData.size)
            for (objectContainer: BrushStroke? in listBrushData) {
                out.writeParcelable(objectContainer, flags)
            }
        }

        override fun toString(): String {
            return "ResultAlnoZa(" + "listBrushData=" + listBrushData + ")"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResultAlnoZaState> = ResultAlnoZaStateCreator()
        }

        class ResultAlnoZaStateCreator : Parcelable.Creator<ResultAlnoZaState> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ResultAlnoZaState {
                return ResultAlnoZaState(
                    listBrushData = (0 until parcel.readInt()).map {
                        parcel.readParcelable<BrushStroke>(
                            ResultAlnoZaState::class.java.classLoader
                        )
                    } as List<BrushStroke>
                )
            }

            override fun newArray(size: Int): Array<ResultAlnoZaState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
