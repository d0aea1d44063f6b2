/*
 * Supplies a new BitmapFilter on each call, serving as the lazy initializer for adjust state.
 */
package app.background

import app.imaging.BitmapFilter

class AdjustStateInitializer : () -> BitmapFilter {
    override fun invoke(): BitmapFilter = BitmapFilter()
}
