package app.editor.template

import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** A locked style's ad wait starting: the style list shows its loading state. */
class TemplateErrorHandler(private val fragment: TextTemplateStyleFragment) : Consumer<Disposable> {
    override fun accept(subscription: Disposable) {
        (fragment.viewModel as TemplateStyleViewModel).loading.setValue(true)
    }
}
