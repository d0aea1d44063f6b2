package app.preview

import android.net.Uri
import remoteconfig.RemoteFlags
import timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewFragment

class UriSelectedHandler(
    val fragment: PreviewFragment
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        if (fragment.isDetached || fragment.activity == null) return

        // The uri reaches the view model only through SetUriAction, after the interstitial is
        // dismissed.
        fragment.interstitialAdManager.adNetworkType(
            activity = fragment.activity ?: return,
            isAdmob = !RemoteFlags.enabled("use_native_inter"),
            callback = SetUriAction(fragment, uri),
        )
    }
}
