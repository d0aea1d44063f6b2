/*
 * Turns a long click on a colour row into a background preview. It wraps the background view
 * model's bitmap and the row's colour value in a ColorEffect and posts it as a BackgroundPreview
 * event. It then publishes the clicked position through the colours view model's selectionState.
 */
package colors

import adapter2.ItemAdapter
import android.view.View
import app.adapter.listener.ItemLongClickListener
import app.background.BackgroundViewModel
import app.background.ElriTecEffect
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.colors.ElriTecColorsFragment
import ui.items.ColorOptionItem

/**
 * A tap on a fit background colour: the photo's background previews that colour and the row is
 * highlighted. Nothing happens before the photo is set.
 */
class ColorLongClickListener(private val fragment: ElriTecColorsFragment) : ItemLongClickListener {
    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // Rows that are not ColorOptionItem are ignored.
        val item = adapter.getItem(position) as? ColorOptionItem ?: return false
        val bitmap = fragment.backgroundViewModel().bitmap ?: return false
        fragment.backgroundViewModel().postBackgroundEvent(
            BackgroundViewModel.BackgroundEvent.BackgroundPreview(ElriTecEffect.ColorEffect(bitmap, item.colorData.value))
        )
        fragment.viewModel().selectionState.setEventValue(position)
        // Every branch reports the click as not consumed.
        return false
    }
}
