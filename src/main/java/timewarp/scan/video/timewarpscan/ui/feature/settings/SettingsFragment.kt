/*
 * Builds the settings screen. When the fragment instance is created, it picks an ad network from
 * remote config. When the view is created, it loads the settings ad, places a collapsible banner,
 * a native ad or both according to remote flags, and wires each button to its own listener object.
 * The ad helper follows the fragment lifecycle and is released in onDestroy. Premium state is read
 * once per view: premium users get the premium views changed and the card disabled, while others
 * get an observer on purchased SKUs.
 */
package timewarp.scan.video.timewarpscan.ui.feature.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.internal.d
import com.google.gson.internal.i
import com.google.gson.reflect.TypeToken
import timewarp.scan.video.timewarpscan.R
import actions.BackClickListener
import actions.CollapsibleCallback
import actions.FeedbackClickListener
import actions.LanguageClickListener
import actions.PurchaseStateObserver
import app.splash.AdManager as AdHelper
import app.splash.AdNetworkType as AdProvider
import app.splash.AdSize
import app.splash.AdStyle
import adrequest.BannerRequest
import adrequest.NativeRequest
import ads2.AdsFacade
import adunits.AdUnits
import app.dialog2.BaseFragment
import app.config.AdsTypeConfig
import json.JsonHelper
import policy.PolicyClickListener
import premium.PremiumClickListener
import app.purchase.PurchaseManager
import ui.language.ActionClickListener
import remoteconfig.RemoteFlags
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import results.ActivityResultHandler
import app.ui.shell.IntroOrShareClickListener

class SettingsFragment : BaseFragment(R.layout.fragment_settings) {
    /**
     * Built once per fragment instance, so the network choice reads remote config at that moment
     * and later config fetches do not change it. NotPremiumCheck is passed as a function rather
     * than a value, so the helper can query purchase state again. Only "applovin" selects
     * AppLovin; "admob", any other string or a null config selects AdMob.
     */
    private val adHelper = AdHelper(
        canShowAds = NotPremiumCheck,
        adNetworkType = run {
            // A missing or unreadable remote config falls back to AdMob
            val adsTypeConfig = try {
                val json = FirebaseRemoteConfig.getInstance().getString("ads_type_config")
                val type = object : TypeToken<AdsTypeConfig>() {}.type
                JsonHelper.fromJson(json, type)
            } catch (e: Throwable) {
                // Catching Throwable turns any failure while reading or parsing, Errors included,
                // into null and therefore into AdMob.
                null
            } as AdsTypeConfig?
            when (adsTypeConfig?.bannerAdsType) {
                "admob" -> AdProvider.ADMOB
                "applovin" -> AdProvider.APPLOVIN
                else -> AdProvider.ADMOB
            }
        },
        lifecycle = lifecycle,
    )

    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created. Results go to an ActivityResultHandler holding this
     * fragment.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this)
        )

    override fun onDestroy() {
        // Releases the ad helper before the base class tears the fragment down.
        adHelper.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Skipped while the fragment has no context. Otherwise every resume, including a return
        // from another screen, logs one screen_view event.
        context?.let {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(it)
            val bundle = Bundle().apply {
                putString("screen_name", "SettingsFragment")
                putString("screen_class", "SettingsFragment")
            }
            firebaseAnalytics.logEvent("screen_view", bundle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AdsFacade.let { ads ->
            context?.let { ctx ->
                ads.loadAd(ctx, AdUnits.settingsAd)

                // Flag combinations: with use_collapsible off, only the native ad is shown. With
                // it on and more_ad_with_collapsible off, only the top banner is shown. With both
                // on, the banner, its CollapsibleCallback and the native ad are all set up.
                if (RemoteFlags.isEnabled("use_collapsible")) {
                    val collapsibleBannerContainer =
                        requireView().findViewById<LinearLayout>(R.id.llTopAdView)
                    val bannerAdRequest = BannerRequest().apply {
                        config = AdUnits.collapsibleBanner
                        bannerType = 3
                        hostActivity = activity
                        style = AdSize.DEFAULT
                        configKey = "collapsible_config"
                    }
                    // The returned banner is kept because the listener below must be attached to
                    // this exact instance.
                    val banner = adHelper.addBanner(collapsibleBannerContainer, bannerAdRequest)

                    if (RemoteFlags.isEnabled("more_ad_with_collapsible")) {
                        adHelper.setBannerListener(banner, CollapsibleCallback(this))

                        val mainNativeContainer =
                            requireView().findViewById<LinearLayout>(R.id.llBannerMainNative)
                        val createRequest = NativeRequest().apply {
                            adId = AdUnits.nativeMain
                            adType = 7
                            layout = AdStyle.DEFAULT
                        }
                        adHelper.addNativeAd(mainNativeContainer, createRequest)
                    }
                } else {
                    // Same request as the native ad in the collapsible branch, so both paths fill
                    // llBannerMainNative with the same main native ad.
                    val mainNativeContainer =
                        requireView().findViewById<LinearLayout>(R.id.llBannerMainNative)
                    val createRequest = NativeRequest().apply {
                        adId = AdUnits.nativeMain
                        adType = 7
                        layout = AdStyle.DEFAULT
                    }
                    adHelper.addNativeAd(mainNativeContainer, createRequest)
                }


            }
        }

        val toolbar = requireView().findViewById<MaterialToolbar>(R.id.toolbar)
        // Each button gets its own listener object that holds this fragment.
        toolbar.setNavigationOnClickListener(BackClickListener(this))

        val buttonPremium = requireView().findViewById<CardView>(R.id.buttonPremium)
        buttonPremium.setOnClickListener(PremiumClickListener(this, 1))

        val buttonShare = requireView().findViewById<MaterialButton>(R.id.buttonShare)
        buttonShare.setOnClickListener(IntroOrShareClickListener(this, 1))

        val buttonFeedback = requireView().findViewById<MaterialButton>(R.id.buttonFeedback)
        buttonFeedback.setOnClickListener(FeedbackClickListener(this))

        val buttonRate = requireView().findViewById<MaterialButton>(R.id.buttonRate)
        buttonRate.setOnClickListener(ActionClickListener(this, 1))

        val buttonPolicy = requireView().findViewById<MaterialButton>(R.id.buttonPolicy)
        buttonPolicy.setOnClickListener(PolicyClickListener(this, 1))

        // A fixed literal; nothing here reads it from package info.
        requireView().findViewById<TextView>(R.id.tvVersion).text = "1.0.81"

        val buttonLanguage = requireView().findViewById<MaterialButton>(R.id.buttonLanguage)
        buttonLanguage.setOnClickListener(LanguageClickListener(this))

        // Checked once per view creation. For a premium user, the two premium views get d(false)
        // and i(false), and the card stops taking clicks. Otherwise PurchaseStateObserver watches
        // purchasedSkus for later changes.
        if (PurchaseManager.isPremiumPurchased) {
            val imagePremium = requireView().findViewById<AppCompatImageView>(R.id.imagePremium)
            imagePremium.d(false)
            val llPurchaseSuccess = requireView().findViewById<LinearLayout>(R.id.llPurchaseSuccess)
            llPurchaseSuccess.i(false)

            buttonPremium.isEnabled = false
        } else {
            observe(PurchaseManager.purchasedSkus, PurchaseStateObserver(this))
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
