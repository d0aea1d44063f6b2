/*
 * Replays undo or redo changes on the editor activity. The changes in the list are applied in
 * order: each one is dispatched on its type to the matching view model setter or loader. A later
 * change of the same type overwrites an earlier one. Loaders receive false as their last argument.
 * Sticker changes rebuild the sticker view's list directly.
 */
package app.editor.observers2

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import editorundo.EditorState
import timewarp.scan.video.timewarpscan.R

/**
 * Applies an undo or redo step to the editor: each changed part of the state goes back to the view
 * model without a new history entry, and the sticker list replaces the canvas's stickers. Kind 0 is
 * the editor activity's.
 */
class LayersObserver(val activity: EditorActivity, val kind: Int) : Observer<List<EditorState>> {
    override fun onChanged(value: List<EditorState>) {
        val viewModel = activity.viewModel
        for (change in value) {
            // A Background change whose state is null is skipped. Every other type is applied as
            // it stands.
            when (change) {
                is EditorState.Background -> change.stateBackground?.let { viewModel.loadBackground(it, false) }
                is EditorState.Transform -> viewModel.effectState.value = change.stateTransform
                is EditorState.Rotation -> viewModel.rotationState.value = change.stateBackgroundRotation
                is EditorState.Mask -> viewModel.maskState.value = change.stateBackgroundBlackWhite
                is EditorState.Perspective -> viewModel.stickerState.value = change.stateBackgroundPerspective
                is EditorState.Frame -> viewModel.loadProject(change.stateBackgroundFrame, false)
                is EditorState.Layer -> viewModel.loadLayer(change.stateBackgroundLayer, false)
                is EditorState.Sticker -> {
                    val stickerView = activity.findCachedViewById(R.id.stickerView) as ZoomStickerView
                    // The view's list is cleared and refilled in place rather than replaced. The
                    // selection is then cleared in both the view and the activity, because the old
                    // selected sticker may no longer be in the list.
                    stickerView.stickers.clear()
                    stickerView.stickers.addAll(change.stickers)
                    stickerView.selectedSticker = null
                    // Forces a redraw, since editing the list in place does not redraw the view by
                    // itself.
                    stickerView.invalidate()
                    activity.setSelectedSticker(null)
                }
            }
        }
    }
}
