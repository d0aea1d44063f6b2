/*
 * Helpers for the waterfall scan screen: a view animation with start and end callbacks, and a
 * reset of the screen before it leaves.
 */
package timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

/*
 * Helpers of the waterfall scan screen.
 */

/**
 * Plays the animation [animRes] on [view], running [onStart] as it starts and [onEnd] when it ends
 * (the waterfall screen's panel switch).
 */
fun animateView(view: View, animRes: Int, onStart: (() -> Unit)?, onEnd: (() -> Unit)?) {
    val animation = AnimationUtils.loadAnimation(view.context, animRes)
    // The listener is attached before the animation starts, so onStart is not missed, and repeats
    // do nothing.
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) { onStart?.invoke() }
        override fun onAnimationEnd(animation: Animation) { onEnd?.invoke() }
        override fun onAnimationRepeat(animation: Animation) = Unit
    })
    view.startAnimation(animation)
}

/** Puts the scan screen back to idle before its capture leaves for the preview. */
fun WaterfallFragment.beforeNavigate() {
    // The job is cancelled first, so a pending capture cannot change the state after it is set to
    // idle.
    captureJob?.cancel()
    scanViewModel.scanState.value = model.ScanState.IDLE
}
