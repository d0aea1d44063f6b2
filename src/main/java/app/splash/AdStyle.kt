/*
 * Immutable ad appearance settings: colour strings, a corner radius, a layout resource, and an
 * optional background resource and font. Builder starts with the same values as DEFAULT, and
 * build() copies its current fields into a new AdStyle.
 */
package app.splash

class AdStyle(
    val backgroundColor: String,
    val cornerRadius: Int,
    val titleColor: String,
    val bodyColor: String,
    val ctaColor: String,
    val ctaTextColor: String,
    val labelColor: String,
    val labelTextColor: String,
    val layoutResId: Int,
    val backgroundResId: Int?,
    val fontFamily: String?
) {
    class Builder {
        var backgroundColor: String = "#FFFFFF"
        var titleColor: String = "#353535"
        var bodyColor: String = "#808080"
        var ctaColor: String = "#808080"
        var ctaTextColor: String = "#808080"
        var labelColor: String = "#808080"
        var labelTextColor: String = "#FFFFFF"
        var cornerRadius: Int = 0
        var layoutResId: Int = 0
        var backgroundResId: Int? = null
        var fontFamily: String? = null

        /**
         * Returns the builder itself so calls can be chained.
         */
        fun setBackgroundResId(resId: Int) = apply { backgroundResId = resId }

        /**
         * Arguments are positional; reordering them silently swaps same-typed fields such as the
         * colour strings.
         */
        fun build() = AdStyle(
            backgroundColor,
            cornerRadius,
            titleColor,
            bodyColor,
            ctaColor,
            ctaTextColor,
            labelColor,
            labelTextColor,
            layoutResId,
            backgroundResId,
            fontFamily
        )
    }

    companion object {
        /**
         * Holds the same values as the Builder defaults; keep the two in step.
         */
        val DEFAULT = AdStyle(
            "#FFFFFF",
            0,
            "#353535",
            "#808080",
            "#808080",
            "#808080",
            "#808080",
            "#FFFFFF",
            0,
            null,
            null
        )
    }
}
