/*
 * Wraps a single asset file path as a BaseItem that Gson fills from JSON and that crosses a Parcel
 * as one string.
 */
package app.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Asset item data representation in json.
 */
data class AssetItem @JvmOverloads constructor(
        @SerializedName("assetFilePath")
        val assetFilePath: String
) : BaseItem(), Parcelable {
    /**
     * Only assetFilePath is written, so nothing from the BaseItem part crosses the parcel;
     * createFromParcel reads back that one string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(assetFilePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssetItem> {
        override fun createFromParcel(parcel: Parcel): AssetItem {
            return AssetItem(parcel.readString())
        }

        override fun newArray(size: Int): Array<AssetItem?> {
            return arrayOfNulls(size)
        }
    }
}
