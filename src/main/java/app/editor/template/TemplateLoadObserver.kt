package app.editor.template

import app.splash.AdCallback
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment
import io.reactivex.rxjava3.functions.Consumer
import ui.items.TextTemplateItem as TemplateItem

/**
 * After the confirm dialog's short wait: shows the editor's interstitial, and once it is dismissed
 * (or none shows) unlocks the templates and applies the locked style the user chose (UnlockTemplatesAction).
 */
class TemplateLoadObserver(
    private val activity: EditorActivity,
    private val fragment: TextTemplateStyleFragment,
    private val item: TemplateItem,
    private val position: Int
) : Consumer<Long> {
    override fun accept(ticks: Long) {
        activity.adManager.showInterstitial(activity, true, object : AdCallback {
            override fun onAdDismissed() {
                if (fragment.isAdded) UnlockTemplatesAction(fragment, item, position)()
            }
        })
    }
}
