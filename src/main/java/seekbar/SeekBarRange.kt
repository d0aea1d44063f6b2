package seekbar

/*
 * A 0..100 seek bar standing for a value in [min, max], e.g. the neon radius 1..25: progress 0 is min,
 * 100 is max, linear between.
 */

/** This progress (0..100) as a value in [min, max]. */
fun Int.progressToValue(min: Float, max: Float): Float = min + (max - min) * coerceIn(0, 100) / 100f

/** This value in [min, max] as a progress (0..100, not rounded). */
fun Float.valueToProgress(min: Float, max: Float): Float = (coerceIn(min, max) - min) / (max - min) * 100f
