/*
 * Declares an asynchronous load that turns a list of strokes into brushes and delivers them as a
 * Single.
 */
package app.loader

import app.brush2.BrushStroke
import app.draw.brush.Brush
import io.reactivex.rxjava3.core.Single

/** Makes the drawing brushes a saved hand-drawing needs again from its strokes' data. */
interface BrushLoader {
    fun load(strokes: List<BrushStroke>): Single<List<Brush>>
}
