/*
 * Turns a long click on a feature list row into a feature selection on the fragment's controller.
 */
package app.editor.observers3

import adapter2.ItemAdapter
import android.view.View
import app.adapter.listener.ItemLongClickListener
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment
import ui.items.ColorListItem

class FeatureItemClickListener(
    val fragment: EditorFeatureFragment
) : ItemLongClickListener {

    override fun onItemLongClick(
        adapter: ItemAdapter<*>,
        view: View,
        position: Int
    ): Boolean {
        // Reads the row from the fragment's adapter rather than the passed one. A null item
        // returns false without selecting anything.
        val item = fragment.adapter.getItemOrNull(position) as ColorListItem? ?: return false
        fragment.controller.onFeatureSelected(item.feature, position)
        // Returns false even after selecting, so the long click is reported as not consumed.
        return false
    }


}
