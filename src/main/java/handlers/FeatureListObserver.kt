/*
 * Forwards each new list of fit feature tabs straight to the fragment's adapter, replacing the
 * items shown; nothing else is updated.
 */
package handlers

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.feature.FitFeatureFragment
import ui.items.ColorListItem

/** Shows the fit screen's feature tabs (kind 0, the only kind the app builds) in its list's adapter. */
class FeatureListObserver(private val fragment: FitFeatureFragment, private val kind: Int) : Observer<List<ColorListItem>> {
    override fun onChanged(value: List<ColorListItem>) {
        fragment.adapter.setItems(value)
    }
}
