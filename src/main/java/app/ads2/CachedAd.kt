package app.ads2

import nativead.AdLoader

/**
 * Cached native ad holding its loader and an optional dismiss action.
 */
class CachedAd(val adLoader: AdLoader) {
    var onDismiss: (() -> Unit)? = null
}
