/*
 * Predicate that is true while premium is unpurchased; it gates the detail-screen ad.
 */
package timewarp.scan.video.timewarpscan.ui.feature.trending.play

import app.purchase.PurchaseManager

internal object InterstitialAdsCheck : Function0<Boolean> by ({ !PurchaseManager.isPremiumPurchased })
