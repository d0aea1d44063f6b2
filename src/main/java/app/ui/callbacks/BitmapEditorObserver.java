/*
 * Reacts to UI events for the bitmap editor: when the event is a BitmapSticker, it picks the tool
 * list by the sticker's color-filter flag, builds the list on the io scheduler, and publishes it
 * to the view model's items on the ui scheduler.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import app.base2.BaseViewModel;
import app.base2.BaseViewModelFragment;

import app.scene.Schedulers;

import app.sticker.BitmapSticker;

import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.BitmapEditorFragment;

import events.UiEvent;

import io.reactivex.rxjava3.core.Single;
import java.util.List;
import ui.items.ColorListItem;



public final class BitmapEditorObserver implements Observer<Object> {

    public final BitmapEditorFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        BaseViewModelFragment owner = this.fragment;
        UiEvent it = (UiEvent) obj;
        // Any other event is ignored. The subscription is handed to addDisposable, and a failure
        // only prints its stack trace, which leaves the items unchanged.
        if (it instanceof BitmapSticker) {
            BitmapEditorViewModel viewModel = (BitmapEditorViewModel) owner.getViewModel();
            boolean showAllTools = ((BitmapSticker) it).getState().isUseColorFilter();
            // Build the tool list off the main thread and deliver it back on the UI thread.
            Single<Object> single = Single.fromCallable(new ToolListCallable(showAllTools));
            Schedulers schedulers = Schedulers.INSTANCE;
            viewModel.addDisposable(single.subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe(list -> viewModel.getItems().setValue((List<ColorListItem>) list), Throwable::printStackTrace));
        }
    }

    public BitmapEditorObserver(BitmapEditorFragment fragment) {
        this.fragment = fragment;
    }
}
