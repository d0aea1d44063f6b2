/*
 * Each create call yields a new TextSticker whose state starts with the fixed placeholder text.
 */
package app.feature.items

import android.content.Context
import events.UiEvent
import app.brush2.StateTextSticker
import app.sticker3.TextSticker

class TextFeatureItem : FeatureItemFactory<UiEvent> {
    private val text = "Double tap to edit text"
    override fun create(context: Context): UiEvent {
        return TextSticker(StateTextSticker(text = text))
    }
}
