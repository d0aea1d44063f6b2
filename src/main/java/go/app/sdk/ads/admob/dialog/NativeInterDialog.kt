/*
 * Builds and shows a full-screen native ad as an interstitial. show takes one ad from the manager
 * and lays the rendered ad out centred on white. A countdown label and a hidden close button share
 * the top-end corner, and show then starts the countdown on the main handler. The dismiss listener
 * runs onDismiss, which stops pending ticks, unregisters the destroy observer, destroys the ad and
 * reports the dismissal.
 */
package go.app.sdk.ads.admob.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ads.dialog.CountDownTask
import app.ads.dialog.DismissListener
import app.ads2.CachedAd
import app.ads2.NativeAdManager
import app.nativead.NativeAdRenderer
import app.splash.AdStyle
import reflect.props.LongRef

/**
 * Full-screen dialog showing one cached native ad as an interstitial; its close button appears
 * after a short countdown. Closing it (or the screen going away) destroys the ad and calls
 * onAdDismiss once.
 */
class NativeInterDialog(
    private val activity: Activity,
    private val lifecycle: Lifecycle,
    private val manager: NativeAdManager,
    private val autoReload: Boolean,
    private val onAdDismiss: () -> Unit,
) : Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    /**
     * Holds the ad only while it is on screen; onDismiss destroys it and sets it back to null.
     */
    private var ad: CachedAd? = null
    private val handler = Handler(Looper.getMainLooper())
    private val destroyObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) dismiss()
    }

    /** Run by DismissListener when the dialog goes away. */
    @JvmField
    val onDismiss: () -> Unit = {
        handler.removeCallbacksAndMessages(null)
        lifecycle.removeObserver(destroyObserver)
        ad?.adLoader?.destroy()
        ad = null
        onAdDismiss()
    }

    override fun show() {
        val cached = manager.takeAd(activity, autoReload)
        // When there is no cached ad, the dialog never appears, but onAdDismiss still runs so the
        // caller can move on.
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
        val corner = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END)
        val countDownText = TextView(activity)
        countDownText.setPadding(24, 24, 24, 24)
        root.addView(countDownText, corner)
        val close = TextView(activity)
        close.text = "\u2715"
        close.textSize = 20f
        close.setPadding(24, 24, 24, 24)
        close.visibility = View.GONE
        close.setOnClickListener { dismiss() }
        // A copy of the label's params puts the close button in the same corner, so the button
        // takes the label's place when it appears.
        root.addView(close, FrameLayout.LayoutParams(corner))
        setContentView(root)
        // Back is ignored, which leaves the close button or ON_DESTROY to end the dialog.
        setCancelable(false)
        setOnDismissListener(DismissListener(this))
        lifecycle.addObserver(destroyObserver)
        super.show()
        // Posted after super.show, so the first tick runs once the dialog is up. CountDownTask
        // receives a fresh counter and COUNTDOWN_SECONDS.
        handler.post(CountDownTask(LongRef(), COUNTDOWN_SECONDS, close, countDownText, this))
    }

    companion object {
        private const val COUNTDOWN_SECONDS = 3L

        /** Shows the seconds left, one a second, then the close button. */
        @JvmStatic
        fun updateCountdown(count: LongRef, closeButton: View, countDownText: TextView, dialog: NativeInterDialog) {
            // At zero or below, the label hides and the close button shows. This ends the chain of
            // posts.
            if (count.value <= 0) {
                countDownText.visibility = View.GONE
                closeButton.visibility = View.VISIBLE
                return
            }
            countDownText.text = count.value.toString()
            // When the counter holds 3, the label reads 3, 2 and 1 one second apart, and the call
            // after 1 reveals the button.
            count.value -= 1
            // Uses the dialog's handler, so a dismissal cancels the remaining ticks through
            // removeCallbacksAndMessages.
            dialog.handler.postDelayed({ updateCountdown(count, closeButton, countDownText, dialog) }, 1000)
        }
    }
}
