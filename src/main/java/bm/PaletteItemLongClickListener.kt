/*
 * Offers to delete a palette when the primary list reports a position, but only for palette items
 * whose palette is enabled for deletion. Once the user confirms, the removal task runs on a
 * computation thread and is tracked by the view model's disposables. If the current text sticker
 * uses that palette, its colour is reset. Finally the row is removed from the adapter.
 */
package bm

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.TextColorPaletteFragmentEditor
import adapter2.notifyDataChanged
import app.editor.observers2.events
import adapter2.ItemAdapter
import android.graphics.Color
import app.brush2.Background
import app.scene.Schedulers
import app.sticker3.TextSticker
import app.dialog.confirm.ConfirmDialogFragment
import app.adapter.listener.ItemPositionListener
import catalog.RemoveFromPaletteTask as SaveColorPaletteCallable
import timewarp.scan.video.timewarpscan.R
import ui.items.ColorPaletteItem as PaletteItem
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

class PaletteItemLongClickListener(private val editor: TextColorPaletteFragmentEditor) : ItemPositionListener {
    override fun onPositionChanged(adapter: ItemAdapter<*>, position: Int) {
        // Any other item type returns early without a dialog.
        val item = editor.primaryAdapter.getItem(position) as? PaletteItem ?: return
        if (item.palette.isEnableDelete) {
            val builder = ConfirmDialogFragment.createBuilder(editor.requireContext())
            builder.setTitle(R.string.delete)
            builder.setMessage(R.string.message_confirm_delete_color_palette)
            builder.setConfirmText(R.string.dlg_sure)
            builder.setCancelText(R.string.dlg_cancel)
            builder.listener = object : ConfirmDialogFragment.ConfirmDialogListener() {
                override fun onConfirm() {
                    // This cast throws if the editor's view model is not a
                    // TextColorPaletteViewModel.
                    val vm = editor.viewModel as TextColorPaletteViewModel
                    // The task's result and errors are both ignored; adding it to the view model's
                    // disposables ties its lifetime to that view model.
                    val disposable = Completable.fromAction(SaveColorPaletteCallable(item.palette)::run)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(Schedulers.ui())
                        .subscribe({ }, { })
                    vm.addDisposable(disposable)
                    // Reset the text color if it uses the removed palette
                    val event = editor.activityViewModel.events.value
                    if (event is TextSticker) {
                        val text = event.state
                        val pb = (text.stateColor as? Background.PaletteBackground)
                        // Palettes are compared by their colour lists. If the sticker's colour is
                        // not a palette background, pb is null, the comparison is false and the
                        // colour is left unchanged.
                        if (pb?.colorDataPalette == item.palette.colors) {
                            event.setTextColor(Background.SolidColor(Color.TRANSPARENT))
                            editor.activityViewModel.clearEvent.setEventValue(Unit)
                            adapter.notifyDataChanged()
                        }
                    }
                    // The row is removed right away without waiting for the background task, using
                    // the position captured when the dialog was built.
                    adapter.removeItem(position)
                }
            }
            val dialog = builder.build()
            dialog.showOnce(editor.childFragmentManager)
        }
    }
}
