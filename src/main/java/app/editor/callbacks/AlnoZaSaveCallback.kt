/*
 * Once the ad is dismissed, this stores the success result's strokes in AlnoZaActivity.result,
 * reports RESULT_OK and closes the activity. The state must be a SuccessResult, because the cast
 * throws for CancelledResult.
 */
package app.editor.callbacks

import android.app.Activity
import app.editor.callbacks.AlnoZaViewModel.AlnoZaResult
import app.splash.AdCallback
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity

class AlnoZaSaveCallback(
    private val state: AlnoZaResult, private val activity: AlnoZaActivity
) : AdCallback {
    override fun onAdDismissed() {
        AlnoZaActivity.result = (state as AlnoZaResult.SuccessResult).data
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
