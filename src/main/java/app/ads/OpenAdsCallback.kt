/*
 * Relays app-open ad events to an OpenAdsHelper: showing marks the helper busy, failure and
 * dismissal are sent out as local broadcasts, and dismissal also drops the spent ad and fetches
 * another.
 */
package app.ads

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.ji.adshelper.ads.OpenAdsHelper

class OpenAdsCallback(private val helper:OpenAdsHelper, listener: OpenAdsHelper.OpenAdListener?):FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        this.helper.isShowingAd = true
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        LocalBroadcastManager.getInstance(helper.context).sendBroadcast(Intent("openAdsHelper_ActionError"))
    }

    /**
     * State is reset before the close broadcast, so receivers find no ad held or showing.
     */
    override fun onAdDismissedFullScreenContent() {
        helper.appOpenAd = null;
        helper.isShowingAd = false
        this.helper.fetchAd(null);
        LocalBroadcastManager.getInstance(helper.context).sendBroadcast(Intent("openAdsHelper_ActionClose"))
    }
}
