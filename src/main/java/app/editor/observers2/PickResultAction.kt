/*
 * Once the ad is dismissed, returns the export's image URI to the caller as a RESULT_OK result.
 */
package app.editor.observers2

import android.app.Activity
import android.content.Intent
import app.splash.AdCallback
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import app.editor.feature.EditorViews

class PickResultAction(
    val activity: EditorActivity,
    val request: EditorViews.ExportResult
) : AdCallback {
    override fun onAdDismissed() {
        activity.apply {
            val imageUri = request.imageUri
            // setResult must run before finish, or the caller does not receive the URI.
            setResult(Activity.RESULT_OK, Intent().apply { data = imageUri })
            finish()
        }
    }
}
