package editing

import android.graphics.Matrix
import app.brush2.BrushStroke
import app.draw.brush.Brush

/**
 * A hand drawing laid out again for the selected hand-draw sticker: its strokes, their drawn brushes
 * and the matrix that puts them back on the canvas (AlnoZaSticker.setBrushes takes the three).
 */
data class AdjustmentSettings(
    val brushes: List<BrushStroke>,
    val layers: List<Brush>,
    val transform: Matrix
)
