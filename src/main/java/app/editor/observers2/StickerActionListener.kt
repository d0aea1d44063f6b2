/*
 * Relays sticker-view events to the editor activity and its view model. Resets, moves, edits,
 * changes and deletions each end in invalidateSticker. A delete request only opens a confirm
 * dialog, and DeleteStickerAction removes the sticker once the user confirms.
 */
package app.editor.observers2

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import app.dialog.confirm.ConfirmDialogFragment
import stickerevents.StickerActionBase
import events.UiEvent as Sticker
import app.sticker3.TextSticker
import timewarp.scan.video.timewarpscan.R

class StickerActionListener(val activity: EditorActivity) : StickerActionBase() {

    override fun onStickerSelected(sticker: Sticker) {
        activity.setSelectedSticker(sticker)
    }

    override fun onStickerReset() {
        // Reset and move both flush the sticker state before invalidating, in the same order.
        activity.viewModel.flushStickerState()
        activity.viewModel.invalidateSticker()
    }

    override fun onStickerLongPress(sticker: Sticker) {
        // Only text stickers open the text editor, and a long press on any other type is ignored.
        if (sticker is TextSticker) {
            activity.openEditText()
        }
    }

    override fun onStickerMoved(sticker: Sticker) {
        activity.viewModel.flushStickerState()
        activity.viewModel.invalidateSticker()
    }

    override fun onStickerEdited(sticker: Sticker) {
        // stickerEdited observers are notified before the invalidation.
        activity.viewModel.stickerEdited.notifyChange()
        activity.viewModel.invalidateSticker()
    }

    override fun onStickerDeleteRequested(sticker: Sticker) {
        val dialog = ConfirmDialogFragment.createBuilder(activity).apply {
            setTitle(R.string.delete)
            confirmText = activity.getString(R.string.dlg_sure)
            setCancelText(R.string.dlg_cancel)
            setMessage(R.string.message_delete_sticker)
            listener = DeleteStickerAction(activity, sticker)
        }.build()
        // Cancelling the dialog leaves the sticker untouched, because removal happens only in
        // onConfirm.
        dialog.showOnce(activity.supportFragmentManager)
    }

    override fun onStickerChanged(sticker: Sticker) {
        activity.viewModel.invalidateSticker()
    }

    /**
     * Keeps the sticker captured when the dialog was built, so confirmation removes that exact
     * instance.
     */
    class DeleteStickerAction(val activity: EditorActivity, val sticker: Sticker) : ConfirmDialogFragment.ConfirmDialogListener() {
        override fun onConfirm() {
            val stickerView = activity.`_$_findCachedViewById`(R.id.stickerView) as ZoomStickerView
            val sticker = sticker
            // If the sticker is already gone from the view, removal and redraw are skipped, but
            // the view-model notifications and the selection reset below still run.
            if (stickerView.stickers.contains(sticker)) {
                stickerView.stickers.remove(sticker)
                // This is an identity check, so selection is cleared only when the deleted
                // instance is the selected one.
                if (stickerView.selectedSticker === sticker) {
                    stickerView.selectedSticker = null
                }
                stickerView.invalidate()
            }
            activity.viewModel.invalidateSticker()
            activity.viewModel.stickerRemoved.notifyChange()
            activity.setSelectedSticker(null)
        }
    }
}
