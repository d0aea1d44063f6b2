/*
 * ViewPager whose touch swiping is off until setSwipable(true); while it is off, touches are
 * neither intercepted nor consumed, so they reach the pages' children and parents.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ControllerSwipeViewPager(context: Context, attrs: AttributeSet?): ViewPager(context, attrs) {

    /**
     * Starts false, so a new pager ignores swipes.
     */
    private var swipable = false

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (swipable) super.onTouchEvent(ev) else false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (swipable) super.onInterceptTouchEvent(ev) else false
    }

    fun setSwipable(b: Boolean) {
        swipable = b
    }
}
