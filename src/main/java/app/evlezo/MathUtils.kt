package app.evlezo

/** Number helpers of the crop view's gestures. */
object MathUtils {

    /** [value] kept within [min]..[max]. */
    fun clamp(value: Float, min: Float, max: Float): Float = maxOf(min, minOf(value, max))
}
