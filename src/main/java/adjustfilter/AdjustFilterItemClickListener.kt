/*
 * Handles a long press on an adjust filter row: if that row is not already selected, the activity
 * toggles its filter; a selected row is left unchanged.
 */
package adjustfilter

import android.view.View
import adapter2.ItemAdapter
import app.adapter.listener.ItemLongClickListener
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.AdjustFilterActivity

internal class AdjustFilterItemClickListener(private val activity: AdjustFilterActivity) :
    ItemLongClickListener {
    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        if (!adapter.isSelected(position)) {
            activity.toggleFilter(position)
        }
        return false
    }
}
