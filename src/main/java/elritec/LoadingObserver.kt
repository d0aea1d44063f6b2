package elritec

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity

/**
 * The fit screen's busy state (BackgroundViewModel.isReady: true while a picture is loaded or
 * saved; kind 0, the only kind used): shows or closes the progress dialog.
 */
class LoadingObserver(private val activity: ElriTecActivity, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) activity.renderer.showSafely(activity.supportFragmentManager, "fitProgress")
        else activity.renderer.dismissSafely()
    }
}
