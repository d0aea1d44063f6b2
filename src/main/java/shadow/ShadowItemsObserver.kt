package shadow

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.shadow.ShadowFragment
import ui.items.BaseItem

/** Shows the shadow colour rows when they load, then selects the sticker's shadow among them. */
class ShadowItemsObserver(private val fragment: ShadowFragment) : Observer<List<BaseItem>> {
    override fun onChanged(value: List<BaseItem>) {
        fragment.adapter.setItems(value)
        fragment.refreshSliders()
    }
}
