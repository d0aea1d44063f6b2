/*
 * On confirmation, builds the sticker's mask on the io scheduler from the sticker and the view
 * model's mask store. It then delivers the result on the UI scheduler to ViewModelConsumer, and
 * errors go to IgnoreErrorConsumer.
 */
package app.editor.observers2

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.core.Single
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import app.dialog.confirm.ConfirmDialogFragment
import events.UiEvent as Sticker
import tasks.StickerMaskCallable
import app.scene.Schedulers as AppSchedulers
import editorfeature.IgnoreErrorConsumer

class StickerSubscribeAction(val activity: EditorActivity, val sticker: Sticker) : ConfirmDialogFragment.ConfirmDialogListener() {
    override fun onConfirm() {
        val viewModel = activity.viewModel
        // Reading the Lazy value here initializes the mask store on the thread calling onConfirm,
        // not on the io scheduler.
        val maskStore = viewModel.maskStoreLazy.value
        val single = Single.fromCallable(StickerMaskCallable(sticker, maskStore, 1))
        val schedulers = AppSchedulers
        val scheduled = single.subscribeOn(schedulers.io()).observeOn(schedulers.ui())
        val observer = ConsumerSingleObserver(ViewModelConsumer(viewModel, 0), IgnoreErrorConsumer)
        // Subscribing starts the work immediately, and the observer is also kept in the view
        // model's disposables so it can be disposed with them.
        scheduled.subscribe(observer)
        viewModel.disposables.add(observer)
    }
}
