/*
 * Lists NONE and the four sides as the mask edge types.
 */
package app.background2

enum class Edge {
    NONE,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
