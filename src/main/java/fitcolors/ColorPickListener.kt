/*
 * Turns a colour from the expanded dialog into a background preview of the current photo. It then
 * selects the list row whose colour value matches, if there is one.
 */
package fitcolors

import app.background.BackgroundViewModel
import app.background.ElriTecEffect
import app.editor.dialog.ExpandItemsDialog
import app.model.ColorData
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.colors.ElriTecColorsFragment

/**
 * A colour picked in the expanded colour dialog of the fit background's colour screen: the photo's background
 * previews it (as a tap on the row does, colors.ColorLongClickListener) and the screen's row of that colour, if
 * listed, is selected. Nothing happens before the photo is set.
 */
class ColorPickListener(private val fragment: ElriTecColorsFragment) : ExpandItemsDialog.ItemSelectedListener<Any> {
    override fun onResult(result: Any) {
        val color = result as ColorData
        // Without a photo bitmap, both the preview and the selection are skipped.
        val bitmap = fragment.backgroundViewModel().bitmap ?: return
        fragment.backgroundViewModel().postBackgroundEvent(
            BackgroundViewModel.BackgroundEvent.BackgroundPreview(ElriTecEffect.ColorEffect(bitmap, color.value))
        )
        // Duplicate colours resolve to the first matching row; an unlisted colour gives -1 and
        // selects nothing.
        val index = fragment.adapter.itemList.indexOfFirst { it.colorData.value == color.value }
        if (index >= 0) fragment.viewModel().selectionState.setEventValue(index)
    }
}
