package elritec

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity

/**
 * The fitted picture was saved (BackgroundViewModel.textResult: its file path; kind 0, the only
 * kind used): the screen returns it to the editor (extra "extrasElriTec", which
 * EditorFeatureFragment's request 109 reads) and closes.
 */
class SaveObserver(private val activity: ElriTecActivity, private val kind: Int) : Observer<String> {
    override fun onChanged(value: String) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("extrasElriTec", value))
        activity.finish()
    }
}
