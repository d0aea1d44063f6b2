/*
 * Once an ad is dismissed, opens the editor on the current detail item as an image background,
 * through the fragment's result launcher.
 */
package detail

import app.splash.AdCallback
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import app.editor.observers2.ProjectEntry
import app.editor.Background
import timewarp.scan.video.timewarpscan.ui.feature.folder.detail.ItemDetailFragment

class EditActionListener(
    private val fragment: ItemDetailFragment
) : AdCallback {

    override fun onAdDismissed() {
        // If the view model has no current item or the item has no path, nothing is launched.
        fragment.itemViewModel.transitionData
            ?.path
            ?.let {
                // The item path becomes an image background inside a new background project entry.
                fragment.editUriLauncher.launch(
                    EditorActivity.createIntent(fragment.requireContext(), ProjectEntry.NewBackground(
                        Background.Image(it)
                    ))
                )
            }
    }

}
