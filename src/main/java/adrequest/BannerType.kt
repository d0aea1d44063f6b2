/*
 * The kinds are numbered from 1, which is why AdFormatMapper subtracts one to get the view's
 * format.
 */
package adrequest

/**
 * Banner kinds as the banner view numbers them.
 */
object BannerType {
    const val NORMAL = 1
    const val MREC = 2
    const val COLLAPSIBLE_TOP = 3
    const val COLLAPSIBLE_BOTTOM = 4
}
