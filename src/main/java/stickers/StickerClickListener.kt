/*
 * Handles long presses on sticker items. A sticker whose tiers include FREE has its bitmap loaded
 * right away. Any other sticker is stored as the pending unlock, and the editor switches to lock
 * mode with the pack id and tiers, with the loading background turned off.
 */
package stickers

import adapter2.ItemAdapter
import android.view.View
import app.adapter.listener.ItemLongClickListener
import app.editor.Tier
import app.editor.observers2.LockData
import ui.items.StickerItem

class StickerClickListener(private val fragment: NetworkItem) : ItemLongClickListener {

    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        (adapter.getItem(position) as? StickerItem)?.let { stickerItem ->
            if (stickerItem.stickers.contains(Tier.FREE)) {
                fragment.viewModel.loadBitmap(stickerItem.imagePath)
            } else {
                val state = NetworkStateItem.BackUpUnlock(stickerItem.categoryId, stickerItem)
                fragment.viewModel.unlockState.value = state
                fragment.activityViewModel.setEditorMode(LockData(stickerItem.categoryId, stickerItem.stickers))
                fragment.activityViewModel.setLoadingBackground(false)
            }
        }
        // Returns false, so the long press is reported as not consumed.
        return false
    }
}
