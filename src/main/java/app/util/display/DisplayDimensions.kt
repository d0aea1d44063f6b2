/*
 * Screen-derived sizes, computed once from the app context's display metrics when the object is
 * first used. The context must be set before that first access. @JvmField exposes the sizes to
 * Java as static fields.
 */
package app.util.display

import android.os.Build
import android.util.Size
import android.util.TypedValue
import binding.AppContextHolder

object DisplayDimensions {
    /**
     * 31sp is converted to pixels, cut to whole pixels, then kept as a Float.
     */
    @JvmField
    val titleTextSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        31f,
        AppContextHolder.context.resources.displayMetrics
    ).toInt().toFloat()
    @JvmField
    val toolbarHeight = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) 25f else 30f
    @JvmField
    val threeQuarterWidth =
        AppContextHolder.context.resources.displayMetrics.widthPixels * 3f / 4f
    @JvmField
    val threeQuarterHeight =
        AppContextHolder.context.resources.displayMetrics.heightPixels * 3f / 4f
    /**
     * Both sides are half the screen width, giving a square; for example, a screen 1080 px wide
     * gives 540 by 540.
     */
    @JvmField
    val halfScreenSize = Size(
        AppContextHolder.context.resources.displayMetrics.widthPixels / 2,
        AppContextHolder.context.resources.displayMetrics.widthPixels / 2
    )

    /** The screen's density (px per dp); the shadow screen's upper bound for the blur radius. */
    @JvmField
    val density = AppContextHolder.context.resources.displayMetrics.density
}
