/*
 * Loads the trending list through the view model's repository and shows it in the recycler view. A
 * network-state view shows loading, error or success, and its retry button reloads the list. The
 * ad manager is built with the fragment and picks its interstitial network from a remote config
 * entry. loadAd sets it up with the exit ad units once the view exists, and long-pressing an item
 * through TrendingItemClickListener shows that interstitial before opening the detail screen. The
 * toolbar menu is cleared for premium users, both at setup and whenever purchased SKUs change.
 */
package timewarp.scan.video.timewarpscan.ui.feature.trending

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import adapter2.ItemAdapter
import adconfig.AdConfig
import app.splash.AdFormat
import app.splash.AdManager
import app.splash.AdNetworkType
import adunits.TrendingAdUnits as AdUnitIds
import app.dialog2.BaseFragment
import com.google.gson.reflect.TypeToken
import app.config.AdsTypeConfig
import ji.common.ui.StateNetworkView
import extensions.resultFlow
import ui.items2.TrendingGridItem
import json.JsonHelper
import kotlinx.android.synthetic.main.fragment_trending.*
import app.purchase.PurchaseManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfigClient
import remoteconfig.RemoteFlags
import timewarp.scan.video.timewarpscan.R

class TrendingFragment : BaseFragment(R.layout.fragment_trending) {

    /**
     * Public because TrendingItemClickListener reaches it through the fragment; canShowAds is a
     * lambda, so premium status is read when the manager calls it rather than fixed at
     * construction.
     */
    val adManager = AdManager(
        canShowAds = { !PurchaseManager.isPremiumPurchased },
        // the ad network comes from the "ads_type_config" remote entry
        adNetworkType = when (((try {
            // Any parse failure becomes null, and a null config or an unrecognised
            // interstitialAdsType falls to the else branch; an empty or malformed entry therefore
            // still yields the default network.
            JsonHelper.fromJson(
                RemoteConfigClient.getInstance().getString("ads_type_config"),
                object : TypeToken<AdsTypeConfig>() {}.type
            )
        } catch (e: Throwable) {
            null
        }) as AdsTypeConfig?)?.interstitialAdsType) {
            "admob" -> AdNetworkType.ADMOB
            "applovin" -> AdNetworkType.APPLOVIN
            else -> AdNetworkType.ADMOB // fallback
        },
        lifecycle = lifecycle
    )

    private val viewModel: TrendingViewModel by viewModels()
    /**
     * Assigned only in loadTrending's success handler, so reading it before the first successful
     * load throws.
     */
    lateinit var adapter: ItemAdapter<TrendingGridItem>
    override fun onDestroy() {
        super.onDestroy()
        adManager.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // Sends toolbar menu taps into onOptionsItemSelected below, where the Settings item is
        // handled.
        toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }
        // Retry runs the whole load again, building a new flow and, on success, a new adapter.
        stateNetworkView.onRetryClick = { loadTrending() }
        // Clearing here covers users who are already premium; the observer below covers a purchase
        // made while this screen is open.
        if (PurchaseManager.isPremiumPurchased) {
            toolbar.menu.clear()
        }

        observe(PurchaseManager.purchasedSkus) {
            if (PurchaseManager.isPremiumPurchased) {
                toolbar.menu.clear()
            }
        }
        loadTrending()

        loadAd()
    }

    /** The toolbar's Settings item opens Settings through Home's toSettings action. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item id is left to the base class.
        if (item.itemId != R.id.menuSettings) return super.onOptionsItemSelected(item)
        findNavController().navigate(R.id.toSettings)
        return true
    }

    private fun loadAd() {
        // With no activity attached, no interstitial is set up and later long-presses get no ad.
        activity?.let {
            val request = AdConfig().apply {
                adUnits = AdUnitIds.EXIT
                // The same flag is read again in TrendingItemClickListener, so the ad format
                // chosen here and the flag passed to showInterstitial stay in step.
                format = if (RemoteFlags.isEnabled("use_native_inter")) AdFormat.NATIVE_INTER else AdFormat.INTERSTITIAL
            }
            adManager.init(it, request)
        }
    }

    private fun loadTrending() {

        // Each call builds a fresh flow, so every retry starts a new observation.
        val trendingDataFlow = viewModel.run {
            resultFlow { trendingRepository.getTrendingList() }
        }

        observeWithLoading(source = trendingDataFlow, errorHandler = {
            stateNetworkView.setState(StateNetworkView.State.ERROR)
        }, onSuccess = { trendingData ->
            val items = trendingData.map { data -> TrendingGridItem(data) }
            adapter = ItemAdapter(items.toMutableList(), 2).apply {
                // The listener holds this fragment so it can reach adManager and the nav
                // controller.
                setOnItemLongClickListener(TrendingItemClickListener(this@TrendingFragment))
            }
            recyclerView.adapter = adapter
        }, loadingHandler = {
            stateNetworkView.setState(when (it) {
                true -> StateNetworkView.State.LOADING
                else -> StateNetworkView.State.SUCCESS
            })
        })
    }
}
