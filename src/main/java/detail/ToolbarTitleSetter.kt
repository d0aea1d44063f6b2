/*
 * On success, sets the toolbar title to the name given at construction.
 */
package detail

import com.google.android.material.appbar.MaterialToolbar
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.folder.detail.ItemDetailFragment

class ToolbarTitleSetter(
    private val fragment: ItemDetailFragment,
    private val title: String
) : (String) -> Unit {

    override fun invoke(p1: String) {
        // The emitted string p1 is ignored, and the stored title is used instead.
        fragment.requireView().findViewById<MaterialToolbar>(R.id.toolbar).title = title
    }

}
