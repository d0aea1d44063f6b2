/*
 * Consumer of a timer tick that asks the editor activity to show its rewarded ad, with an unlock
 * action wrapped in a callback adapter; the tick value is ignored, and the fragment, item and
 * position are only passed on to that action.
 */
package app.editor.template

import app.editor.observers2.CallbackAdapter
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment
import io.reactivex.rxjava3.functions.Consumer
import ui.items.TextTemplateItem as TemplateItem

/**
 * After the confirm dialog's short wait: shows the editor's rewarded ad; once it closes, the
 * templates are unlocked and the locked style the user chose is applied (UnlockTemplatesAction).
 */
class TemplateLoadObserver(
    private val activity: EditorActivity,
    private val fragment: TextTemplateStyleFragment,
    private val item: TemplateItem,
    private val position: Int
) : Consumer<Long> {
    override fun accept(ticks: Long) {
        // Nothing is unlocked here: UnlockTemplatesAction is only built and handed to the adapter.
        activity.showRewarded(CallbackAdapter(UnlockTemplatesAction(fragment, item, position)))
    }
}
