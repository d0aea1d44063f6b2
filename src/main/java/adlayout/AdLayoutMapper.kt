package adlayout

import com.applovin.exoplayer2.e.b0_2

/**
 * Native ad type (1 medium, 2 small) to the layout of its view and to its name.
 */
object AdLayoutMapper {
    /** The layout NativeAdRenderer inflates for the type. */
    fun layoutRes(type: Int): Int = b0_2.b(type)

    /** The type's name, after its layout. */
    fun typeName(type: Int): String = if (type == 2) "SMALL" else "MEDIUM"
}
