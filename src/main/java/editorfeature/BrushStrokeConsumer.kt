package editorfeature

import app.editor.observers3.EditorViewModel
import app.brush3.BrushLayoutResult
import io.reactivex.rxjava3.functions.Consumer

/**
 * A hand drawing laid out again for the selected hand-draw sticker (request 117, [kind] 0): posted as
 * the feature view model's adjustments, which the feature list applies to that sticker.
 */
class BrushStrokeConsumer(private val viewModel: EditorViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(layout: Any) {
        viewModel.adjustments.setEventValue(layout as BrushLayoutResult)
    }
}
