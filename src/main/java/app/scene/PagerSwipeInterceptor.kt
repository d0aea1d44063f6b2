/*
 * Lets a horizontal list inside a ViewPager2 scroll by itself until it reaches an end, then hands
 * swipes back to the pager. It watches touches without consuming them, records the down x, and on
 * each move enables pager input only when the list can scroll no further that way; lifting the
 * finger always re-enables the pager.
 */
package app.scene

import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class PagerSwipeInterceptor(
    private val recyclerView: RecyclerView,
    private val viewPager: ViewPager2
) : RecyclerView.OnItemTouchListener {

    private var lastDownX = 0

    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        when (event.action) {
            //start
            MotionEvent.ACTION_DOWN -> {
                lastDownX = event.x.toInt()
            }
            MotionEvent.ACTION_UP -> {
                lastDownX = 0
                viewPager.setUserInputEnabled(true)
            }
            //swiping
            MotionEvent.ACTION_MOVE -> {

                // Direction is judged against the down position, not the previous move; e.g. down
                // at 300 and a move at 280 counts as left. The layout manager must be a
                // LinearLayoutManager or the cast throws.
                val isSwipeLeft = event.x < lastDownX

                viewPager.setUserInputEnabled(
                    if (isSwipeLeft) {
                        val linearLayoutManager =
                            recyclerView.layoutManager as LinearLayoutManager

                        val today = (recyclerView.adapter?.itemCount ?: 0) - 1
                        linearLayoutManager.findLastCompletelyVisibleItemPosition() == today
                    } else {
                        val linearLayoutManager =
                            recyclerView.layoutManager as LinearLayoutManager

                        val first = 0
                        linearLayoutManager.findFirstCompletelyVisibleItemPosition() == first
                    }
                )
            }
        }

        // Returning false leaves every event to the list, so it keeps scrolling normally.
        return false

    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
