/*
 * Mirrors a blur background's radius into the blur screen's view model. Only kind 1 acts, and
 * non-blur or null effects are ignored.
 */
package he

import androidx.lifecycle.Observer
import app.background2.BackgroundEffect
import blur.BlurViewModel
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.blur.BackgroundBlurFragment

/**
 * Observes the background's effect for a feature screen. Kind 1: the blur screen shows the current blur's
 * radius on its slider and label (another effect, or none, leaves them as they are).
 */
class BackgroundObserver(private val fragment: BackgroundBlurFragment, private val kind: Int) :
    Observer<BackgroundEffect?> {
    override fun onChanged(value: BackgroundEffect?) {
        if (kind != 1) return
        val blur = value as? BackgroundEffect.Blur ?: return
        val viewModel = fragment.viewModel as BlurViewModel
        // toInt truncates, so a radius of 12.7 shows as 12 on both the slider and the label.
        val radius = blur.blurRadius.toInt()
        viewModel.setProgress(radius)
        viewModel.setText(radius.toString())
    }
}
