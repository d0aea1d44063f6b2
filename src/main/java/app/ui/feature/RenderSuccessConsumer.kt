/*
 * Holds the settings one template render started with. When the bitmap arrives, it wraps those
 * settings and the bitmap in a feature item and posts it as Success.
 */
package app.ui.feature

import android.graphics.Bitmap
import app.feature.items.TextOverlayFeatureItem
import app.fonts.TextTemplateType
import io.reactivex.rxjava3.functions.Consumer

/**
 * A text template rendered by [TextFeatureViewModel.render]: posts it, with the settings that made
 * it, as a Success render state (the feature list adds it as a sticker or updates the selected one).
 */
class RenderSuccessConsumer(
    private val viewModel: TextFeatureViewModel,
    private val text: String,
    private val textColor: Long,
    private val contentSize: Int,
    private val type: TextTemplateType,
    private val isSystemFont: Boolean,
    private val backgroundColor: Float,
    private val pushUndoStep: Boolean,
) : Consumer<Bitmap> {
    override fun accept(bitmap: Bitmap) {
        // The captured settings go into the item, not the view model's current ones, so a render
        // that finishes after a change still carries its own inputs.
        val provider = TextOverlayFeatureItem(text, textColor, contentSize, type, isSystemFont, backgroundColor, bitmap)
        // pushUndoStep passes unchanged into the Success state for the list to act on.
        viewModel.renderState.setEventValue(TextFeatureViewModel.RenderState.Success(provider, pushUndoStep))
    }
}
