/*
 * Holds a text template's settings and a rendered bitmap, and on create builds a StickerDrawable
 * event from them.
 */
package app.feature.items

import android.content.Context
import android.graphics.Bitmap
import app.brush2.StateTextTemplate
import app.fonts.TextTemplateType
import events.UiEvent
import app.sticker4.StickerDrawable

class TextOverlayFeatureItem(
    private val text: String,
    private val timestamp: Long,
    private val size: Int,
    private val type: TextTemplateType,
    private val isEnabled: Boolean,
    private val scale: Float,
    private val bitmap: Bitmap
) : FeatureItemFactory<UiEvent> {
    /**
     * The constructor fields map onto differently named state fields: timestamp becomes seed, size
     * becomes color, isEnabled becomes invert and scale becomes lineSpace, and the type is stored
     * by its typeName.
     */
    override fun create(context: Context): UiEvent {
        return StickerDrawable(
            StateTextTemplate(
                text = text,
                seed = timestamp,
                color = size,
                type = type.typeName,
                invert = isEnabled,
                lineSpace = scale
            ),
            bitmap
        )
    }

    // Read by RenderResultObserver (Java) when a re-rendered template replaces the selected one.
    fun getText(): String = text
    fun getTimestamp(): Long = timestamp
    fun getSize(): Int = size
    fun getType(): TextTemplateType = type
    fun isEnabled(): Boolean = isEnabled
    fun getScale(): Float = scale
    fun getBitmap(): Bitmap = bitmap
}
