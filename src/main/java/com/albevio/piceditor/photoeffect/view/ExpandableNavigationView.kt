package com.albevio.piceditor.photoeffect.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.ui.listeners.NavigationAnimatorListener
import app.ui.listeners.NavigationAnimatorUpdater
import app.ui.listeners.NavigationHeightRunnable
import app.ui.listeners.NavigationLayoutListener

/**
 * Child 0 is the header and child 1 is the content laid out directly below it. offset is how far
 * the header's bottom is raised from the view's bottom.
 */
class ExpandableNavigationView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var offset = 0
    private var animator: ValueAnimator? = null
    private var pendingRunnable: TaggedRunnable<Int>? = null

    private var pendingHeight:Int? = null

    var onContentChangedListener:OnContentChangedListener? = null

    abstract class TaggedRunnable<T>(val tag: T) : Runnable

    init {
        // Layout previews get a fixed 500px offset, which is applied on the first layout.
        if(isInEditMode) pendingHeight = 500
    }

    fun animateToHeight(
        height: Int,
        instantDelay: Long,
        expandDelay: Long
    ) {
        // Needs a second child. Without one, getChildAt returns null and the height check throws.
        val content = getChildAt(1)
        // Do not animate if already at desired height or content params are already specifying the height
        if ((pendingRunnable != null || content.height != height && (content.layoutParams?.height != height))) {
            // Do not schedule an already scheduled final height
            if (pendingRunnable == null || pendingRunnable!!.tag != height) {
                // Any running animation and pending final-height post are cancelled first, so only
                // one target height is ever active.
                animator?.cancel()
                animator = null
                removeCallbacks(pendingRunnable)
                pendingRunnable = null
                // Before a finished layout pass the current heights are unreliable, so the work is
                // deferred to a layout-change listener.
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    // Both values are header bottoms. For example, a 1000px view with offset 200
                    // and target 400 animates from 800 to 600.
                    val fromHeight = this.height - offset
                    val toHeight = this.height - height
                    val startDelay = if (toHeight > fromHeight) 300 else 0 // delay height change when collapsing.
                    pendingRunnable = NavigationHeightRunnable(height, this, content)
                    postDelayed(pendingRunnable, startDelay.toLong())
                    animator = ValueAnimator.ofInt(fromHeight, toHeight).apply {
                        addUpdateListener(NavigationAnimatorUpdater(this@ExpandableNavigationView))
                        addListener(NavigationAnimatorListener(this@ExpandableNavigationView))
                        duration = 300
                        // A larger target header bottom waits expandDelay; otherwise it waits
                        // instantDelay.
                        this.startDelay = if (toHeight > fromHeight) expandDelay else instantDelay
                        start()
                    }
                } else {
                    // Layout after the next change (which might happen when the navigation view
                    // changes size after the animation is finished).
                    addOnLayoutChangeListener(
                        NavigationLayoutListener(this, height, expandDelay, instantDelay, content)
                    )
                }
            }
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animation and drops the posted runnable so that neither touches the view after
        // detach.
        animator?.cancel()
        animator = null
        removeCallbacks(pendingRunnable)
        pendingRunnable = null
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val header = getChildAt(0)
        val content = getChildAt(1)
        val width = right - left
        var height = bottom - top
        // Apply the initial offset set in edit mode
        if(pendingHeight!=null){
            offset = pendingHeight!!
            pendingHeight = null
        }
        // For example, with bottom - top = 1000 and offset 400, the header spans 0..600 and the
        // content starts at 600.
        height -= offset
        header.layout(0, 0, width, height)
        content.layout(0, height, width, height + content.measuredHeight)
    }

    companion object {
        @JvmStatic
        fun applyOffset(
            navView: ExpandableNavigationView,
            offset: Int
        ) {
                // offset here is the header bottom. For example, measuredHeight 1000 and header
                // bottom 600 store an offset of 400.
                navView.offset = navView.measuredHeight - offset
                val header = navView.getChildAt(0)
                val content = navView.getChildAt(1)
                // Children are moved directly without requesting layout; the next onLayout
                // reproduces these positions from the stored offset.
                header.bottom = offset
                content.top = offset
                content.bottom = offset + content.measuredHeight
                navView.onContentChangedListener?.onContentChanged()
        }
    }

    /** A posted final-height change carrying its height as [value] (the navigation listeners' runnable). */
    abstract class ValueRunnable<T>(val value: T) : TaggedRunnable<T>(value)

    /** The running height animation, as the navigation listeners name [animator]. */
    var heightAnimator: ValueAnimator?
        get() = animator
        set(value) {
            animator = value
        }

    /** The posted final-height change, as the navigation listeners name [pendingRunnable]. */
    var pendingHeightUpdate: TaggedRunnable<Int>?
        get() = pendingRunnable
        set(value) {
            pendingRunnable = value
        }

    /** The header's distance from the bottom: the height the content panel has now. */
    val currentHeight: Int get() = offset

    /** Moves the header's bottom to [headerBottom] at once (an animation frame or a zero-length change). */
    fun applyHeight(headerBottom: Int) = applyOffset(this, headerBottom)

    interface OnContentChangedListener{
        fun onContentChanged()
    }
}
