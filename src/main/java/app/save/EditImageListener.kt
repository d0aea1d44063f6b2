/*
 * After the ad is dismissed, opens the editor for the view model's uri, wrapped as a new image
 * background project, through the fragment's editLauncher.
 */
package app.save

import app.editor.Background
import app.editor.observers2.ProjectEntry
import app.splash.AdCallback
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import timewarp.scan.video.timewarpscan.ui.feature.save.SaveFragment

class EditImageListener(
    private val fragment: SaveFragment
) : AdCallback {

    override fun onAdDismissed() {
        // Without a uri nothing is launched.
        val uri = fragment.viewModel.uri ?: return
        val entry = ProjectEntry.NewBackground(Background.Image(uri.toString()))
        fragment.editLauncher.launch(EditorActivity.createIntent(fragment.requireContext(), entry))
    }
}
