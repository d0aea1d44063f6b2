/*
 * Unlocks text templates under the "unlock_text_templates" key and only then selects the item's
 * template type at its position in the fragment.
 */
package app.editor.template

import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment
import ui.UnlockPolicy
import ui.items.TextTemplateItem as TemplateItem

class UnlockTemplatesAction(
    private val fragment: TextTemplateStyleFragment,
    private val item: TemplateItem,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        UnlockPolicy.unlock("unlock_text_templates")

        fragment.selectStyle(item.templateType, position)
    }
}
