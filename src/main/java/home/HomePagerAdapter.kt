/*
 * Feeds a fixed list of prebuilt fragments to a ViewPager2, one page per list entry, in list
 * order.
 */
package home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomePagerAdapter(fm: Fragment, private val fragments: List<Fragment>) : FragmentStateAdapter(fm) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
