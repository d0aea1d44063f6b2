/*
 * Applies a color chosen in the expand-items dialog to the template fragment, then scrolls its
 * list to that color.
 */
package app.editor.templatecolor

import app.editor.dialog.ExpandItemsDialog
import app.model.ColorData
import app.editor.dialog.applyColor
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.color.TextTemplateColorsFragment

class ColorResultListener(val fragment: TextTemplateColorsFragment) : ExpandItemsDialog.ItemSelectedListener<Any> {

    override fun onResult(data: Any) {
        fragment.apply {
            // Any result other than ColorData throws ClassCastException.
            val colorData = data as ColorData
            applyColor(colorData.value); scrollToItem(colorData.value)
        }
    }
}
