package app.banner

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView

object AdViewDestroyer {
  /** Detaches the ad listener and destroys the ad view. */
  fun destroyAdView(adView: AdView) {
    // The old listener is replaced with an empty one first, so late callbacks do not reach the
    // banner view.
    adView.setAdListener(object : AdListener() {})

    adView.destroy()
  }
}
