/*
 * Consumer of a subscription's Disposable that, at subscribe time, switches the activity out of
 * edit mode and turns on the view model's background loading state.
 */
package app.effects

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * A project load starts: edit mode is turned off and the background shows its loading state
 * (kind 1 of the merged dispatcher EmojiLoadHandler, left pending).
 */
class ShowProgressConsumer(private val activity: EditorActivity, private val kind: Int) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        activity.editMode = false
        activity.viewModel.setLoadingBackground(true)
    }
}
