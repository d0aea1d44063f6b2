/*
 * Observer that copies the current background layer's opacity into the layer fragment view model's
 * selectedIndex; a null layer sets 0, so having no layer always gives the same value.
 */
package app.effects

import androidx.lifecycle.Observer
import app.background2.BackgroundLayer
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.BackgroundLayerFragment

/**
 * The background layer screen's opacity slider follows the editor's layer: its opacity, 0 without a
 * layer (kind 1 of the merged dispatcher ViewStateObserver, left pending).
 */
class LayerOpacityObserver(private val fragment: BackgroundLayerFragment, private val kind: Int) : Observer<BackgroundLayer?> {
    override fun onChanged(value: BackgroundLayer?) {
        fragment.viewModel.selectedIndex.setValue(value?.opacity ?: 0)
    }
}
