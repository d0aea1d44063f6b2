/*
 * Runs the launch sequence. It counts app starts in preferences, decides whether an in-app review
 * is due and starts the review request, records first-install preferences, then hands the splash
 * ad to SplashAdHelper. The helper's callback sets the view model's adShown event, which the
 * AdShownObserver registered earlier reacts to. Review state is kept in SplashConfigHolder and
 * shared across activity instances.
 */
package timewarp.scan.video.timewarpscan.ui.feature.splash

import android.os.Bundle
import androidx.activity.viewModels
import com.applovin.exoplayer2.e.b.c_2
import com.google.android.play.core.review.ReviewManagerFactory
import go.app.sdk.ads.SplashAdHelper
import app.splash.AdFormat
import adunits.AdUnits
import app.dialog2.ScopedFragment as ScopedFragmentActivity
import app.background.ActionObserver as AdShownObserver
import remoteconfig.RemoteFlags
import review.SplashConfigHolder
import timewarp.scan.video.timewarpscan.R
import java.util.concurrent.TimeUnit

class SplashActivity : ScopedFragmentActivity(R.layout.fragment_splash) {
    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each start counts a launch; the first also stores the install date (both read just below)
        SplashConfigHolder.prefHelper.preferences.run {
            // Using the current time as the default stores the first start's time once, and later
            // starts write the stored value back unchanged. For example, after three starts
            // launch_times is 3 and install_date still holds the time of the first start.
            edit().putInt("launch_times", getInt("launch_times", DEFAULT_VALUE) + 1)
                .putLong("install_date", getLong("install_date", System.currentTimeMillis())).apply()
        }

        // Review is due once launch count, days since install and days since the last reminder all reach their thresholds
        val canShowReview = if (!SplashConfigHolder.config.debug) {
            // A debug config skips all three checks and makes the review due on every start.
            // Example: with launchTimes 3 and installDays 2, a third start five days after install
            // passes the first two checks.
            val launchCount = SplashConfigHolder.prefHelper.preferences
                .getInt("launch_times", DEFAULT_VALUE)
            if (launchCount >= SplashConfigHolder.config.launchTimes) {
                val installDate =
                    SplashConfigHolder.prefHelper.preferences.getLong("install_date", DEFAULT_VALUE.toLong())
                val timeSinceInstall = System.currentTimeMillis() - installDate
                if (timeSinceInstall >= TimeUnit.DAYS.toMillis(SplashConfigHolder.config.installDays.toLong())) {
                    // While no remind_interval is stored, the read gives 0, so the elapsed time
                    // equals the current epoch millis and this check passes for any realistic
                    // interval.
                    val lastRemind = SplashConfigHolder.prefHelper.preferences
                        .getLong("remind_interval", DEFAULT_VALUE.toLong())
                    val timeSinceLastRemind = System.currentTimeMillis() - lastRemind
                    timeSinceLastRemind >= TimeUnit.DAYS.toMillis(SplashConfigHolder.config.remindInterval.toLong())
                } else false
            } else false
        } else true
        // A review task that is already held and successful is reused. A null, failed or
        // unfinished one is replaced by a new request, so a failed request is retried on the next
        // start.
        if (canShowReview && SplashConfigHolder.reviewInfo?.isSuccessful != true) {
            val reviewManager = ReviewManagerFactory.create(
                applicationContext.applicationContext ?: applicationContext
            )
            SplashConfigHolder.reviewInfo = reviewManager.requestReviewFlow()
            SplashConfigHolder.reviewInfo?.addOnCompleteListener(c_2(this))
        }

        // Registered before SplashAdHelper is built, so the adShown event set by its callback
        // already has an observer.
        viewModel.adShown.observe(this, AdShownObserver(this, 4))

        // Runs once per install: the flag defaults to true and is set to false right after app
        // version 81 is stored.
        if (viewModel.pref.get("pref_first_time_install_app", true)) {
            viewModel.pref.put("pref_app_version", 81)
            viewModel.pref.put("pref_first_time_install_app", false)
        }

        // The helper is not kept. The ad format comes from the use_native_inter flag, showing is
        // gated by SplashNotPremiumCheck, and AdsDisabledCheck reports true when neither ad unit
        // is ready.
        SplashAdHelper(
            this,
            AdUnits.splashAd,
            AdUnits.splashConfig,
            if (RemoteFlags.isEnabled("use_native_inter")) AdFormat.NATIVE_INTER else AdFormat.INTERSTITIAL,
            SplashNotPremiumCheck,
            lifecycle,
            AdsDisabledCheck,
            { viewModel.adShown.setEventValue(true) },
        )
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
