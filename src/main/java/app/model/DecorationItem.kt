package app.model

/**
 * Decoration item data representation in json.
 */
data class DecorationItem @JvmOverloads constructor(
        @we.b_2("id")
        val id: String,
        @we.b_2("path")
        val path: String,
        @we.b_2("data")
        val data: String
)
