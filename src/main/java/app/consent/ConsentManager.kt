/*
 * Tracks the foreground activity through lifecycle callbacks, asks UMP for a consent info update
 * once on the first activity creation, and loads and shows the consent form on that activity.
 * Callbacks queued with addPendingCallback run at most once, guarded by isReady. They run straight
 * away on first creation if stored IAB TCF strings or a saved status already show consent. On each
 * resume, once ready and with no ad showing, a loaded form is shown if the consent status calls
 * for it.
 */
package app.consent

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import gl.FormLoadCallback
import app.splash.AdCounters
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Consent flow manager for the Google UMP consent system.
 *
 * Registers its own activity lifecycle callbacks to keep track of the current
 * activity, requests a consent info update when the first activity is created
 * and runs the pending callbacks once the consent state is settled.
 */
class ConsentManager(

	application: Application,
	private val debugMode: Boolean,
	private val testDeviceIds: List<String>

) : Application.ActivityLifecycleCallbacks {

	/**
	 * Construct this before the first activity is created; otherwise the consent update waits for
	 * the next activity creation.
	 */
	init {
		application.registerActivityLifecycleCallbacks(this)
	}

	sealed class ConsentFormState {
		object Initial : ConsentFormState()
		data class Failed(val err: FormError) : ConsentFormState()
	}

	internal val isReady = AtomicBoolean(false)
	/**
	 * Lazy, so UMP is first touched when consent information is actually read.
	 */
	private val consentInfoLazy = lazy { UserMessagingPlatform.getConsentInformation(application.applicationContext) }
	private val pendingCallbacks = ArrayList<() -> Unit>()
	@JvmField
	internal var consentListeners = ArrayList<(Boolean) -> Unit>()
	internal var consentRequested = false
	@JvmField
	internal var consentForm: ConsentForm? = null
	/**
	 * This is the app's default SharedPreferences file, where the TCF keys read below are looked
	 * up.
	 */
	private val preferencesLazy = lazy {
		application.applicationContext.run {
			getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)
		}
	}
	internal var formState: ConsentFormState? = null
	/**
	 * Held weakly so the manager does not keep a finished activity alive; get() may return null.
	 */
	internal var currentActivity: WeakReference<Activity?> = WeakReference(null)
	/**
	 * Cleared on the first onActivityCreated, so the consent update request is made only once.
	 */
	private var awaitFirstActivityCreated = true
	@JvmField
	internal var isFormLoading = false
	internal var isShowingForm = false

	fun loadConsentForm(onLoaded: ((Boolean) -> Unit)? = null){

		val canPresent = lazy {
			consentInformation().consentStatus == ConsentInformation.ConsentStatus.REQUIRED ||
					consentInformation().consentStatus == ConsentInformation.ConsentStatus.OBTAINED
		}

		// Only REQUIRED or OBTAINED status allows a form; any other status reports false without
		// loading.
		if(canPresent.value.not()){
			onLoaded?.also { it(false) }
			return
		}

		val activity = currentActivity.get() ?: run {
			onLoaded?.also { it(false) }
			return
		}
		// showConsentForm reads this to avoid starting a second load while one is in flight.
		isFormLoading = true
		UserMessagingPlatform.loadConsentForm(
			activity,
			FormLoadCallback(this, onLoaded),
			OwnerCallbackListener(this, onLoaded)
		)
	}

	fun showConsentForm(activity: Activity, onComplete: ((Boolean) -> Unit)?) {
		// With no loaded form, this starts a load unless one is running and reports false at once;
		// the form is not shown in this call.
		if(consentForm == null){
			isFormLoading.also { loading ->
				if(loading.not()) loadConsentForm(null)
				onComplete?.also { it(false) }
			}
			return
		}
		isShowingForm = true
		consentForm!!.show(activity, ResultCallback(onComplete, this))
		// A form is shown once; the next show needs a fresh load.
		consentForm = null
	}

	fun addConsentListener(listener: (Boolean) -> Unit) {
		consentListeners.add(listener)
	}

	fun addPendingCallback(callback: () -> Unit) {
		pendingCallbacks.add(callback)
	}

	fun consentInformation(): ConsentInformation = consentInfoLazy.value

	private fun getPreferences(): SharedPreferences = preferencesLazy.value

	private fun hasConsentBit(s1: String, i1: Int): Boolean {
		// Positions are 1-based; for example "10110" gives true at 3 (index 2 is '1') and false at
		// 6 (length 5 is too short).
		return s1.length >= i1 && s1[i1 - 1] == '1'
	}

	fun hasTcfConsent(): Boolean {
		val prefs = getPreferences()

		val purposeConsents = prefs.getString("IABTCF_PurposeConsents", "") ?: ""
		val vendorConsents = prefs.getString("IABTCF_VendorConsents", "") ?: ""
		val vendorLegitimateInterests = prefs.getString("IABTCF_VendorLegitimateInterests", "") ?: ""
		val purposeLegitimateInterests = prefs.getString("IABTCF_PurposeLegitimateInterests", "") ?: ""

		// Criteria for functionality:
		val vendorIdRequired = 755
		val hasVendorConsent = hasConsentBit(vendorConsents, vendorIdRequired)
		val hasVendorLIForVendorId = hasConsentBit(vendorLegitimateInterests, vendorIdRequired)
		val requiredConsentBits = listOf(1, 3, 4)
		val flexibleBits = listOf(2, 7, 9, 10)
		// All of purposes 1, 3 and 4 need explicit consent, and vendor position 755 needs consent
		// too.
		val hasRequiredConsentBits = requiredConsentBits.all {
			hasConsentBit(purposeConsents, it)
		}

		if(hasRequiredConsentBits.not() || hasVendorConsent.not()){
			return false
		}

		// Each of purposes 2, 7, 9 and 10 passes on either purpose legitimate interest plus vendor
		// legitimate interest, or purpose consent plus vendor consent.
		val hasFlexibleConsentBitsAndVendorConsent = flexibleBits.all {
			val hasPurposeLI = hasConsentBit(purposeLegitimateInterests, it)
			val hasPurposeConsent = hasConsentBit(purposeConsents, it)

			// Check if vendor has consent for this purpose
			val vendorConsentAllowed = hasPurposeLI && hasVendorLIForVendorId ||
					hasPurposeConsent && hasVendorConsent
			vendorConsentAllowed
		}

		if(hasFlexibleConsentBitsAndVendorConsent.not()) return false

		return true
	}

	/**
	 * A missing key reads as -1, so only a stored 1 counts as a fallback.
	 */
	val isConsentGiven get() = hasTcfConsent() || getPreferences().getInt("tcf_last_consent_status", -1) == 1

	fun runPendingCallbacks() {
		// getAndSet lets only the first call run the queue; callbacks added later are not run by
		// any later call.
		if (isReady.getAndSet(true).not()) {
			for (callback in pendingCallbacks){
				callback.invoke()
			}
		}
	}

	fun requestConsentInfoUpdate(
		successListener: ConsentInformation.OnConsentInfoUpdateSuccessListener,
		failureListener: ConsentInformation.OnConsentInfoUpdateFailureListener
	) {
		// Without a current activity, no request is made and neither listener is called.
		val activity = currentActivity.get() ?: return
		val consentDebugSettings = if (debugMode) ConsentDebugSettings.Builder(activity).setDebugGeography(
			ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_DISABLED
		).apply {
			for (deviceId in testDeviceIds) { addTestDeviceHashedId(deviceId) }
		}.build() else null

		// True only while a request is in flight; both result branches clear it.
		consentRequested = true
		consentInformation().requestConsentInfoUpdate(
			activity, (ConsentRequestParameters.Builder().also { req ->
				if (consentDebugSettings != null) req.setConsentDebugSettings(consentDebugSettings)
			}).build(),
			{
				consentRequested = false
				successListener.onConsentInfoUpdateSuccess()
			},
			{ error ->
				consentRequested = false
				failureListener.onConsentInfoUpdateFailure(error)
			}
		)
	}

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		// While any ad counter is above zero, the tracked activity is left as it is.
		if (!(AdCounters.fullScreenAdsShowing > 0 || AdCounters.openAdsShowing > 0 || AdCounters.rewardedAdsShowing > 0)) {
			if (activity != currentActivity.get()) {
				currentActivity = WeakReference<Activity?>(activity)
			}
		}
		if (!awaitFirstActivityCreated) return
		awaitFirstActivityCreated = false

		requestConsentInfoUpdate(OwnerActionListener(this), ShowOwnerListener(this))

		if (isConsentGiven) {
			runPendingCallbacks()
		}
	}

	override fun onActivityStarted(activity: Activity) {}

	override fun onActivityResumed(activity: Activity) {
		if (!(AdCounters.fullScreenAdsShowing > 0 || AdCounters.openAdsShowing > 0 || AdCounters.rewardedAdsShowing > 0)) {
			if (activity != currentActivity.get()) {
				currentActivity = WeakReference<Activity?>(activity)
			}
		}
		if (!isReady.get()) return

		var bool = isShowingForm
		if (bool) return

		if (AdCounters.fullScreenAdsShowing > 0 || AdCounters.openAdsShowing > 0 || AdCounters.rewardedAdsShowing > 0) return

		// && binds tighter than ||, so this means REQUIRED, or OBTAINED without TCF consent, and
		// in either case a loaded form.
		if ((consentInformation().consentStatus == ConsentInformation.ConsentStatus.REQUIRED ||
					consentInformation().consentStatus == ConsentInformation.ConsentStatus.OBTAINED && !hasTcfConsent()) && consentForm != null) {
			showConsentForm(activity, null);
		}
	}

	override fun onActivityPaused(activity: Activity) {}

	override fun onActivityStopped(activity: Activity) {}

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

	override fun onActivityDestroyed(activity: Activity) {}
}
