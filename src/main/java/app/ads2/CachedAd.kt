/*
 * Wraps a NativeAd together with a dismiss hook that stays null until set.
 */
package app.ads2

import com.google.android.gms.ads.nativead.NativeAd

class CachedAd(val adLoader: NativeAd) {
    var onDismiss: (() -> Unit)? = null
}
