/*
 * When a native ad loads, wraps it once and stores it in the shared ObjectRef before onLoad runs,
 * so the callback and later readers of the holder see the same CachedAd.
 */
package ads.mediation

import app.ads2.CachedAd
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Wraps a loaded native ad in the app's CachedAd, keeps it in the shared holder and hands it on.
 */
class NativeAdLoadListener(
  private val holder: ObjectRef<CachedAd>,
  private val onLoad: (CachedAd) -> Unit,
) : NativeAd.OnNativeAdLoadedListener {
  override fun onNativeAdLoaded(ad: NativeAd) {
    val cached = CachedAd(ad)
    holder.element = cached
    onLoad(cached)
  }
}
