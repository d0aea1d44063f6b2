/*
 * Builds an AlnoZaSticker event from brush strokes and brushes, copying the matrix's nine values
 * into the new state's matrixArray at create time.
 */
package app.feature.items

import android.content.Context
import android.graphics.Matrix
import app.brush2.BrushStroke
import app.brush2.StateAlnoZaSticker
import app.draw.brush.Brush
import events.UiEvent
import app.sticker2.AlnoZaSticker

class BrushFeatureItem(
    private val brushData: List<BrushStroke>,
    private val listBrush: List<Brush>,
    private val matrix: Matrix
) : FeatureItemFactory<UiEvent> {
    override fun create(context: Context): UiEvent {
        val state = StateAlnoZaSticker(brushData = brushData).also { matrix.getValues(it.matrixArray) }
        return AlnoZaSticker.create(state, listBrush)
    }
}
