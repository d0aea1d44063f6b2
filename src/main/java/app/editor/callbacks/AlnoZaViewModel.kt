/*
 * Holds the brush editor's observable state: background, rotation, layers, history items,
 * undo/redo availability and the final result. The stroke width and the selected brush are
 * delivered as single events. brushMap keeps one stroke per brush type.
 */
package app.editor.callbacks

import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import app.brush2.BrushStroke
import app.draw.brush.Brush
import app.editor.Background
import app.editor.BrushType
import app.model.RotationData
import ui.items.BrushItem

class AlnoZaViewModel : BaseViewModel() {

    val backgroundTypeData = OneShotLiveData<Background>()
    val rotationData = OneShotLiveData<RotationData>()

    val layersData = OneShotLiveData<List<Brush>>()
    val historyItems = OneShotLiveData<List<BrushItem>>()

    val stepData = OneShotLiveData<StepAvailableData>()
    val undoRedoAvailable = SingleEventLiveData<Boolean>()

    val historyResult = SingleEventLiveData<AlnoZaResult>()

    val strokeWidth = SingleEventLiveData<Float>()
    fun setStrokeWidth(width: Float) {
        strokeWidth.setEventValue(width)
    }

    val selectedBrush = SingleEventLiveData<BrushStroke>()
    /**
     * Keeps at most one stroke per BrushType, and putting the same type again replaces the earlier
     * stroke.
     */
    val brushMap = HashMap<BrushType, BrushStroke>()


    /**
     * The outcome of an editing session. A success wraps only the finished strokes; a cancellation
     * carries nothing.
     */
    sealed class AlnoZaResult {
        object CancelledResult : AlnoZaResult()
        data class SuccessResult(val data: AlnoZaBackgroundState.ResultAlnoZaState) : AlnoZaResult() {
            override fun toString(): String {
                return "Success(data=$data)"
            }
        }
    }

    data class StepAvailableData(val undoAvailable: Boolean, val redoAvailable: Boolean)
}
