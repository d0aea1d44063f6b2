/*
 * Pushes each new list of rows into the fit background fragment's adapter. It then has the
 * fragment reapply its current-background highlight to the rows it has just set.
 */
package featureobservers

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.ElriTecFragment
import ui.items.BaseItem

/** The fit background list's rows (kind 1, the only kind used): shown, then the current background is highlighted. */
class ItemsObserver(private val fragment: ElriTecFragment, private val kind: Int) : Observer<List<BaseItem>> {
    override fun onChanged(value: List<BaseItem>) {
        fragment.adapter.setItems(value)
        fragment.applyEffectSelection()
    }
}
