/*
 * Handles long-click events on the primary list of the text colour palette editor. The add item
 * opens the palette creation screen when the user may create one, and otherwise posts a lock
 * event. An unselected palette item is applied, the secondary list is redrawn, the item is
 * selected, and spacing is set on the other recycler view. The handler returns false in every
 * case.
 */
package bm

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.TextColorPaletteFragmentEditor
import adapter2.notifyDataChanged
import app.editor.observers2.postEvent
import app.editor.observers2.showLoading
import android.view.View
import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.listener.ItemLongClickListener
import app.editor.observers2.LockData
import app.purchase.PurchaseManager
import app.editor.Tier
import timewarp.scan.video.timewarpscan.R
import ui.items.ColorPaletteCreateItem as AddPaletteItem
import ui.items.ColorPaletteItem as PaletteItem
import ui.UnlockPolicy
import catalog.ColorPaletteRepository

class PaletteAddItemClickListener(private val editor: TextColorPaletteFragmentEditor) : ItemLongClickListener {

    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        val item = editor.primaryAdapter.getItem(position)
        when (item) {
            is AddPaletteItem -> {
                // Free users may only create palettes up to the limit
                val isAvailable = PurchaseManager.isPremiumPurchased ||
                    ColorPaletteRepository.paletteBuffer.size < UnlockPolicy.freeDecoratorLimit

                // Example: with a limit of 3 and 3 palettes already in the buffer, a non-premium
                // user is blocked, while a premium user passes whatever the count.
                if (isAvailable) {
                    editor.sendEvent(
                        action = R.id.action_textColorPaletteFragment_to_createColorPaletteFragment
                    )
                } else {
                    // The lock event carries this editor's class name and offers both the ads and
                    // premium tiers; the loading indicator is then switched off.
                    editor.activityViewModel.postEvent(
                        event = LockData(
                            TextColorPaletteFragmentEditor::class.java.name,
                            listOf(Tier.ADS, Tier.PREMIUM)
                        )
                    )
                    editor.activityViewModel.showLoading(false)
                }
            }
            is PaletteItem -> {
                if (!editor.primaryAdapter.isSelected(position)) {
                    editor.applyColorSelection(item.palette)
                    // The other list is redrawn before this list moves its selection to the
                    // position.
                    editor.secondaryAdapter.notifyDataChanged()
                    editor.primaryAdapter.select(position)
                    // Spacing is applied to the view cached under recyclerViewOther, using the
                    // position from this list.
                    val recyclerView = editor.getCachedView(R.id.recyclerViewOther) as RecyclerView
                    editor.applyItemSpacing(recyclerView, position)
                }
            }
        }
        return false
    }
}
