/*
 * A FrameLayout overlay that stacks a centered spinner and a centered message and drives both from
 * one State. setState is the single place where visibility changes: LOADING shows only the
 * spinner, EMPTY and ERROR show only the message with their own texts, and SUCCESS hides the whole
 * view. The message's click listener reads the current state, so taps reach onRetryClick only
 * while ERROR is shown. setOnRefreshListener wraps a no-argument callback into that same slot.
 */
package ji.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import functions.NullaryFunction
import functions.UnaryFunction
import timewarp.scan.video.timewarpscan.R

/**
 * Overlay for a list's load state: a spinner while LOADING, a message when EMPTY or ERROR (a tap
 * on ERROR calls [onRetryClick]), nothing on SUCCESS.
 */
class StateNetworkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    enum class State { LOADING, SUCCESS, EMPTY, ERROR }

    /**
     * Null leaves taps on the error message without effect; when the message calls it, the state
     * it passes is always ERROR.
     */
    var onRetryClick: ((State) -> Unit)? = null
    /**
     * Only setState writes this, which keeps it in step with what is on screen; it starts as
     * SUCCESS, so the view starts hidden.
     */
    var state = State.SUCCESS
        private set

    private val progress = ProgressBar(context)
    private val message = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(message, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        message.setOnClickListener { if (state == State.ERROR) onRetryClick?.invoke(state) }
        setState(State.SUCCESS)
    }

    fun setState(newState: State) {
        state = newState
        progress.visibility = if (newState == State.LOADING) VISIBLE else GONE
        message.visibility = if (newState == State.EMPTY || newState == State.ERROR) VISIBLE else GONE
        // LOADING and SUCCESS also get the empty text, but the message is hidden in those states.
        message.setText(if (newState == State.ERROR) R.string.state_error_retry else R.string.state_empty)
        visibility = if (newState == State.SUCCESS) GONE else VISIBLE
    }

    /** The screens' name for a retry listener: [listener] runs on a tap on the ERROR message. */
    fun setOnRefreshListener(listener: () -> Unit) {
        // Replaces any earlier retry callback, and the state argument is dropped.
        onRetryClick = { listener() }
    }

    /** Run by a retry click once the view shows LOADING (app.ui.listeners.ViewClickListener). */
    @JvmField
    var onRetry: NullaryFunction<Unit>? = null

    /** Run with EMPTY by a refresh click once the view shows LOADING (app.dialog2.RetryRefreshListener). */
    @JvmField
    var onRefresh: UnaryFunction<State, Unit>? = null

    /** The click listeners' name for [setState]. */
    fun showState(newState: State) = setState(newState)

    /** A view inside this one, null when it has none with that id. */
    fun findViewCached(id: Int): View? = findViewById(id)

    companion object {
        @JvmField
        val INIT_FLAG = 0
    }
}
