/*
 * Passes every unlock flag it observes straight to the layer picker's updatePremiumState, true and
 * false alike, without filtering.
 */
package app.welrerio

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.detail.WelreRioFragment

/**
 * An unlock reached the editor (true: premium bought, everything unlocks; false: the locked item
 * was unlocked by a reward): the layer picker updates its category's unlock state.
 */
class PremiumEventObserver(private val fragment: WelreRioFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.updatePremiumState(value)
    }
}
