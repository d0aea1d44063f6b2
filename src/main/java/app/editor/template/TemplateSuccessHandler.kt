package app.editor.template

import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment
import io.reactivex.rxjava3.functions.Action

/** A locked style's ad wait over (shown, failed or cancelled): the style list's loading state ends. */
class TemplateSuccessHandler(private val fragment: TextTemplateStyleFragment) : Action {
    override fun run() {
        (fragment.viewModel as TemplateStyleViewModel).loading.setValue(false)
    }
}
