package go.app.sdk.ads.admob.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ads2.CachedAd
import app.ads2.NativeAdManager
import app.nativead.NativeAdRenderer
import app.splash.AdStyle

/**
 * Full-screen dialog showing one cached native ad as an interstitial, with a close button; closing
 * it (or the screen going away) destroys the ad and calls onAdDismiss once.
 */
class NativeInterDialog(
    private val activity: Activity,
    private val lifecycle: Lifecycle,
    private val manager: NativeAdManager,
    private val autoReload: Boolean,
    private val onAdDismiss: () -> Unit,
) : Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    private var ad: CachedAd? = null
    private val destroyObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) dismiss()
    }

    override fun show() {
        val cached = manager.takeAd(activity, autoReload)
        if (cached == null) {
            onAdDismiss()
            return
        }
        ad = cached
        val root = FrameLayout(activity)
        root.setBackgroundColor(Color.WHITE)
        val container = FrameLayout(activity)
        root.addView(container, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        NativeAdRenderer().render(container, 1, cached.adLoader, AdStyle.DEFAULT)
        val close = TextView(activity)
        close.text = "\u2715"
        close.textSize = 20f
        close.setPadding(24, 24, 24, 24)
        close.setOnClickListener { dismiss() }
        root.addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        setContentView(root)
        setCancelable(false)
        setOnDismissListener {
            lifecycle.removeObserver(destroyObserver)
            ad?.adLoader?.destroy()
            ad = null
            onAdDismiss()
        }
        lifecycle.addObserver(destroyObserver)
        super.show()
    }
}
