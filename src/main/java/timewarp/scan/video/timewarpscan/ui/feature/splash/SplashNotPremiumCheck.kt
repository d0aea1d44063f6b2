/*
 * Lambda that returns true while premium is not purchased, gating the splash ad.
 */
package timewarp.scan.video.timewarpscan.ui.feature.splash

import app.purchase.PurchaseManager

val SplashNotPremiumCheck: () -> Boolean = {
    !PurchaseManager.isPremiumPurchased
}
