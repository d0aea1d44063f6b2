/*
 * Lists four corners, plus NONE for when no corner applies.
 */
package app.crop4

internal enum class Corner {
    NONE,
    TOP_RIGHT,
    TOP_LEFT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT}
