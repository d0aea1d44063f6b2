/*
 * Maps a numeric kind to the constants of one enum.
 */
package app.camera2

import app.ui.shell.IntroPage

/**
 * Shared enum helper (merged by R8): [values] gives the constants of the enum that kind stands
 * for; kind 5 is the intro's pages.
 */
object AdFormatMapper {
    @JvmStatic
    fun values(kind: Int): Array<out Enum<*>> = when (kind) {
        // Only kind 5 is mapped. Any other kind throws IllegalArgumentException with the kind in
        // its message.
        5 -> IntroPage.values()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
