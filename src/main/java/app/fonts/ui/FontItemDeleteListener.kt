/*
 * Lets the user delete a downloaded local font file from the font list after confirming. The
 * handler first collects the font paths of all text stickers on the editor's sticker view, then
 * checks the row at the given position. Only local-file rows whose font no sticker uses get a
 * confirmation dialog. Confirming deletes the file on the io scheduler and removes the row from
 * the adapter.
 */
package app.fonts.ui

import adapter2.ItemAdapter
import app.adapter.listener.ItemPositionListener
import app.dialog.confirm.ConfirmDialogFragment
import app.dialog.confirm.ConfirmDialogFragment.ConfirmDialogListener
import app.scene.Schedulers
import app.sticker3.TextSticker
import catalog.DeleteFontFileTask as DeleteFontTask
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import io.reactivex.rxjava3.core.Completable
import timewarp.scan.video.timewarpscan.R
import ui.items.ExpandFontLocalItem as ExpandFileItem

class FontItemDeleteListener(
    private val editor: TextFontsFragmentEditor
) : ItemPositionListener {

    override fun onPositionChanged(adapter: ItemAdapter<*>, position: Int) {
        // Nothing happens unless the editor sits in an EditorActivity, since the sticker view is
        // looked up there.
        val activity = editor.activity as? EditorActivity ?: return
        val rawList = (
            activity.findViewById<ZoomStickerView>(R.id.stickerView).stickers
                .filterIsInstance<TextSticker>()
                .map { it.state.fontPath }
        )
        // Only local-file rows can be deleted; asset and remote rows return here.
        val expandItem = editor.adapter.getItem(position) as? ExpandFileItem ?: return
        // A font still used by a text sticker is not offered for deletion
        val inUse = rawList.isNotEmpty() && expandItem.file.filePath in rawList
        if (inUse) return
        val builder = ConfirmDialogFragment.createBuilder(editor.requireContext())
        builder.setTitle(R.string.delete)
        builder.setMessage(R.string.message_confirm_delete_color_font)
        builder.setConfirmText(R.string.dlg_sure)
        builder.setCancelText(R.string.dlg_cancel)
        // The callback captures the position at the moment the dialog is built.
        builder.listener = DeleteConfirmCallback(editor, expandItem, adapter, position)
        val dialog = builder.build()
        dialog.showOnce(editor.childFragmentManager)
    }

    /**
     * Performs the deletion once the user confirms in the dialog.
     */
    private class DeleteConfirmCallback(
        private val editor: TextFontsFragmentEditor,
        private val item: ExpandFileItem,
        private val adapter: ItemAdapter<*>,
        private val position: Int
    ) : ConfirmDialogListener() {
        override fun onConfirm() {
            val vm = editor.viewModel as FontsViewModel
            val fontTask = DeleteFontTask(item.file.filePath)
            val observable = Completable.fromAction(fontTask::run)
            // The subscription is added to the view model so it is disposed along with it. Errors
            // are only printed, and nothing is done on success.
            vm.addDisposable(
                observable.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.ui())
                    .subscribe({}, Throwable::printStackTrace)

            )
            // The row is removed straight away, without waiting for the file deletion to finish or
            // succeed.
            adapter.removeItem(position)
        }
    }
}
