/*
 * Supplies a view pager with one page per DecorationsPack, titled with the pack's name; with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed.
 */
package app.decoration

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.decorator.DecoratorItemsFragment
import app.model.DecorationsPack

class DecorationPagerAdapter(browseFragment: FragmentManager, items: List<DecorationsPack>) :
    FragmentStatePagerAdapter(browseFragment, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val items = items

    override fun getCount(): Int = items.size

    override fun getPageTitle(position: Int): CharSequence? = items[position].name

    /**
     * The state adapter calls this only when it has to create a page, so each call builds a new
     * fragment for that position's pack.
     */
    override fun getItem(position: Int): Fragment {
        val decorationsPack = items[position]
        return DecoratorItemsFragment.newFragment(decorationsPack)
    }
}
