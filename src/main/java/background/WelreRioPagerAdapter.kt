/*
 * Builds one page per layer group. Each page gets a new detail fragment whose arguments hold the
 * group's id under "extrasTransitionData", and its title comes from the group's name.
 */
package background

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.detail.WelreRioFragment
import ui.items.LayerGroupItem

class WelreRioPagerAdapter(
    manager: FragmentManager,
    private val items: List<LayerGroupItem>
) : FragmentStatePagerAdapter(manager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        val category = items[position]
        val fragment = WelreRioFragment()
        fragment.arguments = Bundle().apply {
            putString("extrasTransitionData", category.id)
        }
        return fragment
    }

    override fun getPageTitle(position: Int) = items[position].name
    override fun getCount() = items.size
}
