/*
 * On a long press in the background layer list, applies a colour item as the layer content or
 * starts loading an image item's file, then sets the editor mode from the category's unlock tiers.
 * A free tier clears the mode and disables editing; otherwise a LockData with the category and
 * tiers is set and editing enabled. The press is never reported as consumed.
 */
package app.welrerio

import android.view.View
import adapter2.ItemAdapter
import app.adapter.listener.ItemLongClickListener
import app.background2.BackgroundLayer
import app.editor.Tier
import app.editor.observers2.LockData
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.detail.WelreRioFragment
import ui.items.BaseItem
import ui.items.LayerColorItem
import ui.items.LayerImageItem

class LayerItemClickListener(private val fragment: WelreRioFragment) :
    ItemLongClickListener
{
    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        val lockedTypes_ = fragment.viewModel.unlockTypeList.valueOrDefault(emptyList())
        // Returns early, leaving the editor mode unchanged, when no item is at the position.
        when (val item = fragment.adapter.getItemOrNull(position) as BaseItem? ?: return false) {
            is LayerColorItem -> {
                fragment.applyChange(
                    BackgroundLayer.LayerContent.LayerColor(
                        item.colorData.value
                    )
                )
            }
            is LayerImageItem -> {
                fragment.viewModel.load(item.path)
            }
        }

        if (lockedTypes_.contains(Tier.FREE)) {
            fragment.activityViewModel.setEditorMode(null)
            fragment.activityViewModel.setEditingEnabled(false)
        } else {
            fragment.activityViewModel.setEditorMode(
                LockData(
                    fragment.categoryId,
                    lockedTypes_
                )
            )
            fragment.activityViewModel.setEditingEnabled(true)
        }

        return false
    }
}
