/*
 * Handles a long press on a frame item by finding the category whose id equals the item's title in
 * the fragment's view model list. When a match exists, it starts copying the item's image and sets
 * the activity's editor mode and lock visibility. A category whose unlock types include the free
 * tier clears the mode and hides the lock; any other category sets LockData and shows the lock.
 */
package app.background.frame

import android.view.View
import adapter2.ItemAdapter
import app.adapter.listener.ItemLongClickListener
import app.editor.Tier
import app.editor.observers2.LockData
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame.BackgroundFrameFragment
import ui.items.FrameItem

class BackgroundFrameClickListener(private val fragment: BackgroundFrameFragment) :
    ItemLongClickListener {

    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        val item = adapter.getItem(position)
        if (item !is FrameItem) return false

        // A null list is treated as empty. If no category matches, nothing happens.
        val itemBinding = fragment.viewModel.listData.value.orEmpty().firstOrNull {
            it.category.data.id == item.title
        }

        if (itemBinding != null) {
            fragment.viewModel.copyTo(item.id, item.imagePath)
            if (itemBinding.category.unlockType.contains(Tier.FREE)) {
                fragment
                    .activityViewModel
                    .setEditorMode(null)
                fragment.activityViewModel.setLockVisible(false)
            } else {
                fragment
                    .activityViewModel
                    .setEditorMode(
                        LockData(
                            itemBinding.category.data.id,
                            itemBinding.category.unlockType
                        )
                    )
                fragment.activityViewModel.setLockVisible(true)
            }
        }

        // Returns false on every path, even after the item was handled.
        return false
    }

}
