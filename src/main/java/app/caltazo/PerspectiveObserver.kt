/*
 * Pushes the observed perspective into the two sliders whenever it changes.
 */
package app.caltazo

import androidx.lifecycle.Observer
import app.background2.BackgroundPerspective
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.perspective.BackgroundPerspectiveFragment
import com.albevio.piceditor.photoeffect.view.ISeekBar
import timewarp.scan.video.timewarpscan.R
import kotlin.math.roundToInt

/**
 * The background's perspective reaches its screen (kind 0, the only kind used): the vertical and
 * horizontal sliders show its offsets (50 = none, 14 per step, as the screen maps them back).
 */
class PerspectiveObserver(private val fragment: BackgroundPerspectiveFragment, private val kind: Int) :
    Observer<BackgroundPerspective?> {
    override fun onChanged(value: BackgroundPerspective?) {
        // A null value shows as a default perspective with both axes at zero, so both sliders go
        // back to 50.
        val state = value ?: BackgroundPerspective()
        // Returns without effect while the fragment has no view.
        val view = fragment.view ?: return
        // Example: vertical 28 gives 28 / 14 = 2 and progress 52, while -7 gives -0.5, which
        // roundToInt rounds to 0, so progress stays 50.
        view.findViewById<ISeekBar>(R.id.skVertical).progress = 50 + (state.vertical / 14f).roundToInt()
        view.findViewById<ISeekBar>(R.id.skHorizontal).progress = 50 + (state.horizontal / 14f).roundToInt()
    }
}
