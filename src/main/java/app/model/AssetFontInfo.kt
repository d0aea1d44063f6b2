/*
 * Holds a bundled font's name and asset-relative path, mapped from JSON by Gson and passed through
 * a Parcel; writeToParcel and createFromParcel must keep the same order, name then relativePath.
 */
package app.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Asset font info data representation in json.
 */
data class AssetFontInfo @JvmOverloads constructor(
        @SerializedName("name")
        val name: String,
        @SerializedName("relativePath")
        val relativePath: String
) : Parcelable {
    val assetUri: String
        get() {
            return "file:///android_asset/${this@AssetFontInfo.relativePath}"
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(relativePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssetFontInfo> {
        override fun createFromParcel(parcel: Parcel): AssetFontInfo {
            return AssetFontInfo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AssetFontInfo?> {
            return arrayOfNulls(size)
        }
    }
}
