/*
 * Each Boolean emission calls straight into the activity: true shows the progress and false hides
 * it. Repeated true values call showProgress again.
 */
package observers

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.ShapeCutoutActivity

/**
 * The shape cut-out screen's busy signal (ShapeCutoutViewModel.loadComplete: true when the cut starts, false when it
 * ends): shows / hides the progress. [kind] is the decompiled dispatcher's; the screen uses 2.
 */
class EventObserver(private val activity: ShapeCutoutActivity, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) activity.showProgress() else activity.hideProgress()
    }
}
