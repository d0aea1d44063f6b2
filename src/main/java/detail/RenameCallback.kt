/*
 * Handles a confirmed rename by running the rename coroutine as an observed flow. A loading
 * overlay is shown while it runs, and the result updates the toolbar or asks for edit access.
 */
package detail

import app.common.flow.resultFlow
import app.ui.RenameDialog
import timewarp.scan.video.timewarpscan.ui.feature.folder.detail.ItemDetailFragment

class RenameCallback(
    private val fragment: ItemDetailFragment
) : RenameDialog.RenameListener {

    override fun onRename(newName: String) {
        // Without a current item, the rename is dropped silently.
        fragment.itemViewModel.transitionData?.let { item ->
            val viewModel = fragment.itemViewModel
            // The context is read once here, so the coroutine does not call requireContext later.
            val context = fragment.requireContext()
            fragment.observeWithLoading(
                viewModel.resultFlow {
                    renameUriCoroutine(context, item, newName)
                },
                RequestEditUriOnError(true, fragment, item),
                ToolbarTitleSetter(fragment, newName),
                LoadingOverlayToggle(fragment)
            )
        }
    }

}
