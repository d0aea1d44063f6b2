package app.banner

import z8.b_2
import z8.h_2

object AdViewDestroyer {
  /** Detaches the ad listener and destroys the ad view. */
  fun destroyAdView(adView: h_2) {
    // The old listener is replaced with an empty one first, so late callbacks do not reach the
    // banner view.
    adView.setAdListener(object : b_2() {})

    adView.a()
  }
}
