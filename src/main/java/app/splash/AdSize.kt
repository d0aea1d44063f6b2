package app.splash

/**
 * Three hex colour strings and a corner radius (px); the Builder defaults match DEFAULT.
 */
class AdSize(
    val background: String,
    val text: String,
    val accent: String,
    val radius: Int = 0,
) {
    class Builder {
        var background: String = "#FFFFFF"
        var text: String = "#353535"
        var accent: String = "#808080"

        fun build(): AdSize {
            return AdSize(background, text, accent)
        }
    }

    companion object {
        val DEFAULT = AdSize("#FFFFFF", "#353535", "#808080")
    }
}
