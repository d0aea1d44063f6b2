/*
 * Titles each tab of the edit-text screen's pager from the adapter item at the same position.
 */
package tabs

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text.EditTextActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** The edit-text screen's tabs: each is titled with its page's quote category. */
class TabTitleStrategy(private val activity: EditTextActivity) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // With no item at that position, or no category, the title is null and the tab shows no
        // text.
        tab.text = activity.adapter.getItem(position)?.category?.title
    }
}
