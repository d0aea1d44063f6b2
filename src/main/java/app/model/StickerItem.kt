/*
 * A sticker entry with an id, a path and a data string, mapped by Gson.
 */
package app.model

import com.google.gson.annotations.SerializedName as b_2

data class StickerItem(
    @b_2("id")
    val id: String,
    @b_2("path")
    val path: String,
    @b_2("data")
    val `data`: String
)
