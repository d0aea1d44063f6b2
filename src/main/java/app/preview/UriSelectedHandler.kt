/*
 * When a URI arrives, shows an interstitial and emits the URI once that ad is dismissed. The
 * second argument is true unless the remote flag use_native_inter is enabled. Nothing happens if
 * the fragment is detached or has no activity.
 */
package app.preview

import android.net.Uri
import remoteconfig.RemoteFlags
import timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewFragment

class UriSelectedHandler(
    val fragment: PreviewFragment
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        if (fragment.isDetached || fragment.activity == null) return

        fragment.interstitialAdManager.showInterstitial(
            fragment.activity ?: return,
            !RemoteFlags.isEnabled("use_native_inter"),
            SetUriAction(fragment, uri),
        )
    }
}
