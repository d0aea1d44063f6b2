/*
 * Carries the current text between screens through a hand-written Parcelable.
 */
package edittext

import android.os.Parcel
import android.os.Parcelable

data class EditTextTransitionData(
    val currentText: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The only field written; createFromParcel must read it back in the same order.
        out.writeString(currentText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditTextTransitionData> =
            object : Parcelable.Creator<EditTextTransitionData> {
                override fun createFromParcel(parcel: Parcel): EditTextTransitionData {
                    // The non-null assertion throws if the parcel holds a null string at this
                    // position.
                    return EditTextTransitionData(parcel.readString()!!)
                }

                // Array form required by Parcelable.Creator.
                override fun newArray(size: Int): Array<EditTextTransitionData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
