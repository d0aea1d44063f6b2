/*
 * Names each tab after the item at its position in the fragment's adapter, as the tab mediator
 * asks for each page.
 */
package app.tabs

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame.BackgroundFrameFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** The frame screen's tabs: each tab shows its page's frame pack name. */
class TabTitleStrategy(private val fragment: BackgroundFrameFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // A missing item, category or data at any step leaves the tab with no text instead of
        // throwing.
        tab.text = fragment.adapter.getItem(position)?.category?.data?.name
    }
}
