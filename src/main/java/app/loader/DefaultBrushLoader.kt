/*
 * Maps strokes to brushes anew on each subscription, on the subscriber's scheduler. An exception
 * from the factory becomes the Single's error.
 */
package app.loader

import app.brush2.BrushStroke
import app.draw.brush.Brush
import brushes.BrushFactory
import io.reactivex.rxjava3.core.Single

/** One brush per stroke, in the strokes' order, made as the hand-draw canvas makes them (BrushFactory). */
class DefaultBrushLoader : BrushLoader {
    override fun load(strokes: List<BrushStroke>): Single<List<Brush>> =
        Single.fromCallable { strokes.map { BrushFactory.toDrawItem(it) } }
}
