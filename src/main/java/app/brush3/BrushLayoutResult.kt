package app.brush3

import android.graphics.Matrix
import app.brush2.BrushStroke
import app.draw.brush.Brush

/**
 * A hand drawing laid out for a sticker (BrushLayoutTask's result): its strokes, their drawn brushes
 * and the matrix that puts them back on the canvas (AlnoZaSticker.setBrushes takes the three).
 */
data class BrushLayoutResult(
    @JvmField val brushes: List<BrushStroke>,
    @JvmField val layers: List<Brush>,
    @JvmField val transform: Matrix
)
