/*
 * Every method empties the container before adding a single child, so the container holds at most
 * that one view at a time. showLoading and showPlaceholder perform the same operation.
 */
package ad

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

/**
 * Puts an ad, or a placeholder in its place, into an ad container.
 */
open class BaseAdRenderer {
    /** Shows the loading shape at the given height (px). */
    fun showLoading(container: ViewGroup, heightPx: Int, drawable: Drawable) {
        showPlaceholder(container, heightPx, drawable)
    }

    /** Replaces the container's content with a plain view of the given height (px) drawn with drawable. */
    fun showPlaceholder(container: ViewGroup, heightPx: Int, drawable: Drawable) {
        // A new plain View is made on each call, and the drawable alone gives it its look.
        val view = View(container.context)
        view.background = drawable
        container.removeAllViews()
        // The width fills the container and the height is fixed, so a heightPx of 250 reserves 250
        // px until other content replaces it.
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx))
    }

    /** Replaces the container's content with the ad view. */
    fun showAdView(container: ViewGroup, adView: View) {
        (adView.parent as? ViewGroup)?.removeView(adView)
        // The ad view is first detached from any old parent, because addView throws when a view
        // already has one; only then is this container emptied.
        container.removeAllViews()
        container.addView(adView)
    }
}
