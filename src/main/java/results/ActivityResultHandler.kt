/*
 * A launcher needs a callback when it is registered; this one discards every result, whatever its
 * code or data.
 */
package results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment

/**
 * Result callback of the settings' activity launcher; the settings read nothing back from the
 * screens they start.
 */
class ActivityResultHandler(private val fragment: Fragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {}
}
