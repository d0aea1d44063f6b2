/*
 * Forwards the mapped stroke list unchanged to the view model's items event. An empty list is
 * posted as well.
 */
package app.editor.observers3

import app.brush2.BrushStroke
import io.reactivex.rxjava3.functions.Consumer

/**
 * A hand-draw sticker's strokes mapped back onto the whole canvas ([kind] 0): posted as the feature
 * view model's items, which reopens the hand-draw screen to edit them (request 117).
 */
class RedrawResultConsumer(private val viewModel: EditorViewModel, private val kind: Int) : Consumer<List<BrushStroke>> {
    override fun accept(strokes: List<BrushStroke>) {
        viewModel.items.setEventValue(strokes)
    }
}
