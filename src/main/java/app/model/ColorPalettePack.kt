package app.model

/**
 * Each entry of items is itself a list of strings.
 */
data class ColorPalettePack @JvmOverloads constructor(
    @we.b_2("name")
    var name: String,
    @we.b_2("items")
    var items: List<List<String>>
    )
