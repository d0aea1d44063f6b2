package elritec

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity

/**
 * A fit sub-screen to open (BackgroundViewModel.progressEvents carries the navigation action, e.g.
 * the strength screen's; kind 0, the only kind used), with the screen's slide animations (as the
 * merged dispatcher ActionObserver's kind 0 does).
 */
class NavigateObserver(private val activity: ElriTecActivity, private val kind: Int) : Observer<Int> {
    override fun onChanged(value: Int) {
        activity.navController.navigate(value, null, activity.navOptions)
    }
}
