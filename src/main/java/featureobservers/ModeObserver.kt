/*
 * Watches the fit background's effect mode. Every mode except NONE clears the list's highlight,
 * while NONE leaves the adapter exactly as it is.
 */
package featureobservers

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.ElriTecFragment
import elritec.ElriTecViewModel.BackgroundMode

/**
 * The fit background's effect mode (kind 1, the only kind used): a blur or mosaic background has
 * no row in the list, so the list's highlight is cleared.
 */
class ModeObserver(private val fragment: ElriTecFragment, private val kind: Int) : Observer<BackgroundMode> {
    override fun onChanged(value: BackgroundMode) {
        if (value != BackgroundMode.NONE) fragment.adapter.clearSelection()
    }
}
