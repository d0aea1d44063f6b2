/*
 * Pairs a border colour with a border width; both default to zero.
 */
package app.background

data class FitBorder(
    val borderColor: Int = 0,
    val borderWidth: Float = 0f
)
