package observers

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.ShapeCutoutActivity

/**
 * The shape cut-out screen's load signal (ShapeCutoutViewModel.loadComplete): a finished load hides
 * the progress. [kind] is the decompiled dispatcher's; the screen uses 2.
 */
class EventObserver(private val activity: ShapeCutoutActivity, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) activity.hideProgress()
    }
}
