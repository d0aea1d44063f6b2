package com.applovin.exoplayer2.d

/**
 * The scan's output resolution helpers (shrunk into this package): a resolution is its short
 * side in pixels (480, 720, 1080); [c] is the output width, [a] the height (portrait 9:16) and
 * [b] the label shown in the list.
 */
object f0_2 {
    @JvmStatic
    fun c(resolution: Int): Int = resolution

    @JvmStatic
    fun a(resolution: Int): Int = resolution * 16 / 9

    @JvmStatic
    fun b(resolution: Int): String = "${resolution}p"

    /** A message joined around a number: [start], then [value], then [end]. */
    @JvmStatic
    fun e(start: String, value: Int, end: String): String = start + value + end
}
