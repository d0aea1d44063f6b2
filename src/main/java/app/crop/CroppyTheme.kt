/*
 * Parcelable theme carrying one accent color; writeToParcel and createFromParcel must stay in
 * step, one int each, and Android finds the companion by its CREATOR name.
 */
package app.crop

import android.os.Parcel
import android.os.Parcelable

data class CroppyTheme(
  val accentColor: Int
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeInt(accentColor)
  }

  internal companion object CREATOR : Parcelable.Creator<CroppyTheme> {

    override fun createFromParcel(source: Parcel): CroppyTheme {
      return CroppyTheme(source.readInt())
    }

    override fun newArray(size: Int): Array<CroppyTheme?> {
      return arrayOfNulls(size)
    }
  }

}
