/*
 * Applies a template chosen in the expand dialog. It maps the result's typeName to a
 * TextTemplateType and finds the first TemplateItem of that type in the fragment's adapter.
 */
package app.editor.template

import app.editor.dialog.ExpandItemsDialog
import app.fonts.TextTemplateType
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment
import ui.items.TemplateItem
import ui.items.ExpandTextTemplateItem
import adapter2.items

class TemplateScrollListener(private val fragment: TextTemplateStyleFragment) :
    ExpandItemsDialog.ItemSelectedListener<Any> {
    override fun onResult(result: Any) {
        (result as ExpandTextTemplateItem.Data).also { state ->
            val index = fragment.adapter.items.indexOfFirst {
                it is TemplateItem && it.templateType == TextTemplateType.fromTypeName(
                    state.template.typeName
                )
            }
            (fragment.adapter.getItem(index) as? TemplateItem)?.also { item ->
                TextTemplateStyleFragment.applyStyle(fragment, item, index)
            }
        }
    }
}
