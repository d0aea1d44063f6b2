/*
 * A UMP load-success listener. It stores the form on the ConsentManager and clears its loading
 * flag before reporting true to the optional callback, so the callback finds the form already in
 * place.
 */
package gl

import app.consent.ConsentManager
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform

/**
 * Keeps a loaded consent form on its manager, ends the loading state and reports success.
 */
class FormLoadCallback(
    private val owner: ConsentManager,
    private val onLoaded: ((Boolean) -> Unit)?,
) : UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        owner.consentForm = form
        owner.isFormLoading = false
        onLoaded?.invoke(true)
    }
}
