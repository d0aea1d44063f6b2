package app.model

import com.google.gson.annotations.SerializedName

/**
 * Decoration item data representation in json.
 */
data class DecorationItem @JvmOverloads constructor(
        @SerializedName("id")
        val id: String,
        @SerializedName("path")
        val path: String,
        @SerializedName("data")
        val data: String
)
