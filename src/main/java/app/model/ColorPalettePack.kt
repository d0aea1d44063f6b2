/*
 * Gson-mapped named pack whose items are lists of strings; not parcelable.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ColorPalettePack @JvmOverloads constructor(
    @SerializedName("name")
    var name: String,
    @SerializedName("items")
    var items: List<List<String>>
    )
