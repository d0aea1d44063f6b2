/*
 * Handles a consent result. When consent is given and the manager is not ready, it shows the form
 * first and then runs the pending callbacks. When consent is given and the manager is ready, it
 * does nothing. When consent is refused, it runs them at once.
 */
package app.consent

class ConsentStatusHandler(private val consentManager: ConsentManager) : (Boolean) -> Unit {

	override fun invoke(consentGiven: Boolean) {
		if (consentGiven) {
			if (!consentManager.isReady.get()){
				consentManager.currentActivity.get()?.let { consentManager.showConsentForm(it) {
					consentManager.runPendingCallbacks()
				} } ?: consentManager.runPendingCallbacks()
			}
		} else {
			consentManager.runPendingCallbacks()
		}
	}

}
