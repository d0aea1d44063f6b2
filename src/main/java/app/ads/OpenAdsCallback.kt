package app.ads

import android.content.Intent
import com.ji.adshelper.ads.OpenAdsHelper

class OpenAdsCallback(private val helper:OpenAdsHelper, listener: ad.OpenAdListener?):z8.c_2() {

    /**
     * Set while the ad is on screen; cleared again only in b().
     */
    override fun g() {
        this.helper.isShowingAd = true
    }

    override fun d(error: z8.a_2) {
        o2.a_2.a(null).c(Intent("openAdsHelper_ActionError"))
    }

    /**
     * Clears the used ad and the showing flag before fetching again, so the next ad loads into an
     * empty slot; only then is the close broadcast sent.
     */
    override fun b() {
        helper.appOpenAd = null;
        helper.isShowingAd = false
        this.helper.fetchAd(null);
        o2.a_2.a(null).c(Intent("openAdsHelper_ActionClose"))
    }
}
