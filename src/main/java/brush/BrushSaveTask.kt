/*
 * Converts each brush to its stroke data with map, so the saved strokes keep the order in which
 * they were drawn.
 */
package brush

import app.brush2.BrushStroke
import app.draw.brush.Brush
import java.util.concurrent.Callable

/** The hand-draw screen's save: the drawn strokes as BrushStroke data (run off the main thread). */
class BrushSaveTask(private val brushes: List<Brush>) : Callable<List<BrushStroke>> {
    override fun call(): List<BrushStroke> = brushes.map { it.toBrushData() }
}
