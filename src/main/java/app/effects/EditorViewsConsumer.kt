/*
 * Consumer of a result that reacts only by calling setStickerEditable(false) on the editor views;
 * the emitted value and the kind field are never read.
 */
package app.effects

import app.editor.feature.EditorViews
import io.reactivex.rxjava3.functions.Consumer

/**
 * An export's result reached: the sticker canvas takes edits again (setStickerEditable(isLocked =
 * false); the export locked it) (kind 1 of the merged dispatcher ViewStateObserver, left pending).
 * The result itself is not read.
 */
class EditorViewsConsumer(private val editorViews: EditorViews, private val kind: Int) : Consumer<Any> {
    override fun accept(result: Any) {
        editorViews.setStickerEditable(false)
    }
}
