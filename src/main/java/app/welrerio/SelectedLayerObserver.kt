/*
 * Scrolls the layer picker to its selected item whenever the observed layer changes, but only for
 * kind 0.
 */
package app.welrerio

import androidx.lifecycle.Observer
import app.background2.BackgroundLayer
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.detail.WelreRioFragment

/**
 * The editor's background layer changed: the layer picker re-highlights (and scrolls to) the
 * item of the new layer. Kind 0 is the only kind the picker uses.
 */
class SelectedLayerObserver(private val fragment: WelreRioFragment, private val kind: Int) :
    Observer<BackgroundLayer?> {
    override fun onChanged(value: BackgroundLayer?) {
        // The new layer itself is not read, so a change to null also triggers the scroll.
        if (kind == 0) fragment.scrollToSelectedItem()
    }
}
