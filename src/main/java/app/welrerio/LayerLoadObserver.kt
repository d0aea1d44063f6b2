/*
 * Turns a layer image load result into either a new image layer on the picker's fragment or an
 * error toast.
 */
package app.welrerio

import androidx.lifecycle.Observer
import app.background2.BackgroundLayer
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.detail.WelreRioFragment
import timewarp.scan.video.timewarpscan.R
import toast.ToastUtil

/**
 * A picked layer image was copied (kind 1 of the merged dispatcher app.background.ActionObserver,
 * which also serves the camera): it becomes the editor's layer; anything else shows the generic
 * error message.
 */
class LayerLoadObserver(private val fragment: WelreRioFragment) : Observer<WelreRioViewModel.LoadState> {
    override fun onChanged(value: WelreRioViewModel.LoadState) {
        // Only Success carries an id and a file path; every other load state, whatever its kind,
        // shows the same unknown-error toast.
        if (value is WelreRioViewModel.LoadState.Success) {
            fragment.applyChange(BackgroundLayer.LayerContent.LayerImage(value.id, value.filePath))
        } else {
            // requireContext throws if the fragment is detached when the state arrives.
            ToastUtil.show(fragment.requireContext(), fragment.getString(R.string.unknown_error_occurred))
        }
    }
}
