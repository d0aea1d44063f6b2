/*
 * Lists four edges, plus NONE for when no edge applies.
 */
package app.crop4

internal enum class Edge {
    NONE,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM}
