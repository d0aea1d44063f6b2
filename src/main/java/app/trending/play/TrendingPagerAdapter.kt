/*
 * Supplies ViewPager2 with one TrendingPlayFragment per trending item, creating each one on demand
 * for its page position.
 */
package app.trending.play

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import model.TrendingItem

class TrendingPagerAdapter(fm: Fragment, private val trendingItems: List<TrendingItem>) : FragmentStateAdapter(fm) {
    override fun createFragment(position: Int): Fragment {
        // The pager only asks for positions from 0 up to getItemCount minus one, so indexing the
        // list directly stays in range.
        return trendingItems[position]
            .let { t ->
                TrendingPlayFragment.getInstance(t)
            }
    }

    override fun getItemCount(): Int {
        return trendingItems.size
    }
}
