package direction

/**
 * Direction in which the scan line moves: HORIZONTAL from left to right, VERTICAL from top to
 * bottom. [value] is the number the camera helper keeps.
 */
enum class Orientation(val value: Int) { HORIZONTAL(0), VERTICAL(1) }
