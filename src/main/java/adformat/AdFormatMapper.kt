/*
 * Shifts the 1-based type down by one, so 3 gives 2; input outside the range is shifted too, so 0
 * gives -1.
 */
package adformat

/**
 * Turns a banner type (1 banner, 2 medium rectangle, 3 collapsible top, 4 collapsible bottom) into
 * the banner view's 0-based format.
 */
object AdFormatMapper {
    fun mapAdType(adType: Int): Int = adType - 1
}
