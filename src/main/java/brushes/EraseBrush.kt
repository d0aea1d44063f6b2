/*
 * Every eraser sets the CLEAR transfer mode at construction. Its saved data keeps only the width
 * and the points, with no colour.
 */
package brushes

import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import app.brush2.BrushStroke

/** The eraser: clears what the strokes under it drew (the canvas draws strokes on their own layer). */
class EraseBrush : PathBrush() {
    init {
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    override fun toBrushData(): BrushStroke = BrushStroke.Erase(paint.strokeWidth, points())
}
