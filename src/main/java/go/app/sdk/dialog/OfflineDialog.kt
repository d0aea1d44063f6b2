/*
 * Keeps a full-screen, non-cancellable dialog up until the network returns or its cancel button,
 * disabled at first, finishes counting down. onCreate builds the views and wires the buttons.
 * Attaching to the window registers a process-wide lifecycle observer. On each process start that
 * observer re-registers the network listener, dismisses at once if already connected, and restarts
 * the countdown. Each stop, and detaching from the window, drops the listener and any pending
 * ticks.
 */
package go.app.sdk.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.consent.NetworkMonitor
import com.google.firebase.analytics.FirebaseAnalytics
import config.DialogConfig
import offline.ClickActionDispatcher
import offline.DataUsageClickListener
import offline.OfflineDialogDismissListener
import offline.RetryTimestampRunnable
import offline.WifiSettingsClickListener
import timewarp.scan.video.timewarpscan.R

class OfflineDialog(
    @JvmField val activity: Activity,
    private val connectivity: NetworkMonitor?,
    private val dialogConfig: DialogConfig,
    @JvmField val onOnlineAction: () -> Unit
) : AppCompatDialog(activity, R.style.ThemeFullScreenDialog) {

    /**
     * Bound to the main looper, so countdown ticks run on the thread that owns the views; onStop
     * and onDetachedFromWindow clear every callback posted here.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Starts at the configured countdown; updateCountdown reads it on each call and labels the
     * button with its whole seconds.
     */
    @JvmField
    var countdownMillis = dialogConfig.countdownMillis

    private val connectivityListener = object : NetworkMonitor.NetworkStateListener {

        override fun onNetworkChanged(connected: Boolean) {

            if (connected) {

                dismiss()

                // Analytics failures of any kind are swallowed, so they never interrupt the
                // dismissal.
                try {
                    FirebaseAnalytics.getInstance(context.applicationContext)
                        .logEvent("sdk_offline_prevention_online_success", null)
                } catch (_: Throwable){}
            }
        }
    }

    // Counts the cancel button down once per second, then enables it.
    fun updateCountdown() {
        // For countdownMillis 3000 the label gets " (3)" and the runnable receives 2000 one second
        // later; for 500, remaining is -500 and the button is enabled at once without showing a
        // number.
        val remaining = countdownMillis - 1000

        // Only a negative remainder enables the button; 1000 leaves 0, which still shows " (1)"
        // and posts one more tick.
        if (remaining < 0) {
            findViewById<TextView>(R.id.tvCancel)!!.isEnabled = true
            findViewById<TextView>(R.id.tvCancel)!!.alpha = 1f
            findViewById<TextView>(R.id.tvCancel)!!.text =
                activity.getString(R.string.sdk_later)
            return
        }

        findViewById<TextView>(R.id.tvCancel)!!.text =
            activity.getString(R.string.sdk_later) +
                    " (" + (countdownMillis / 1000) + ")"

        handler.postDelayed(
            RetryTimestampRunnable(this, remaining),
            1000
        )
    }

    private val observer = object : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {}

        override fun onStart(owner: LifecycleOwner) {
            // Removes the registration left by an earlier start, if any, before adding the
            // listener again.
            removeConnectivityListener()
            connectivity?.addListener(connectivityListener)

            // Covers a connection that came back while the app was in the background, when the
            // unregistered listener heard no change.
            if (connectivity?.connected == true) {
                dismiss()

                try {
                    FirebaseAnalytics.getInstance(context.applicationContext)
                        .logEvent("sdk_offline_prevention_online_success", null)
                } catch (_: Throwable){}
            }
            updateCountdown()
        }

        override fun onResume(owner: LifecycleOwner) {}

        override fun onPause(owner: LifecycleOwner) {}

        override fun onStop(owner: LifecycleOwner) {
            removeConnectivityListener()
            // In the background neither network changes nor ticks are handled; the next start
            // resumes from the current countdownMillis.
            handler.removeCallbacksAndMessages(null)
        }

        override fun onDestroy(owner: LifecycleOwner) {}
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Adding an observer to an already started lifecycle replays onCreate and onStart at once,
        // so a dialog shown in the foreground starts counting immediately; show() has already run
        // onCreate, so the views exist.
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.offline_dialog)
        setCancelable(false)
        setOnDismissListener(OfflineDialogDismissListener(this))
        dialogConfig.title?.let {
            findViewById<AppCompatTextView>(R.id.tvTitle)!!.text = it
        }
        dialogConfig.message?.let {
            findViewById<AppCompatTextView>(R.id.tvMessage)!!.text = it
        }

        findViewById<TextView>(R.id.tvWifi)!!.setOnClickListener(
            WifiSettingsClickListener(this)
        )

        findViewById<TextView>(R.id.tvCellular)!!.setOnClickListener(
            DataUsageClickListener(this)
        )

        findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener(
            ClickActionDispatcher(this, 0)
        )
        // Starts disabled and half transparent; updateCountdown restores full opacity when it
        // enables the button.
        findViewById<TextView>(R.id.tvCancel)!!.isEnabled = false
        findViewById<TextView>(R.id.tvCancel)!!.alpha = 0.5f

        try {
            FirebaseAnalytics.getInstance(activity.applicationContext)
                .logEvent("sdk_offline_prevention_impression", null)
        } catch (_: Throwable){}
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
        handler.removeCallbacksAndMessages(null)
        removeConnectivityListener()
    }

    private fun removeConnectivityListener() {
        connectivity?.removeListener(connectivityListener)
    }
}
