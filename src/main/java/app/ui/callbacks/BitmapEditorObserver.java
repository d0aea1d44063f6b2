package app.ui.callbacks;

import androidx.lifecycle.Observer;

import app.base2.BaseViewModel;
import app.base2.BaseViewModelFragment;

import app.scene.Schedulers;

import app.sticker.BitmapSticker;

import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.BitmapEditorFragment;

import events.UiEvent;

import elritec.ResultConsumer;

import he.s0_2;

import lo.r_2;

/**
 * Rebuilds the tool list whenever the emitted event is a BitmapSticker; other events are ignored.
 */
public final class BitmapEditorObserver implements Observer<Object> {

    public final BitmapEditorFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        BaseViewModelFragment owner = this.fragment;
        UiEvent it = (UiEvent) obj;
        if (it instanceof BitmapSticker) {
            BaseViewModel viewModel = owner.getViewModel();
            boolean showAllTools = ((BitmapSticker) it).getState().isFullFeatured();
            // Build the tool list off the main thread and deliver it back on the UI thread.
            r_2 single = r_2.i(new ToolListCallable(showAllTools));
            Schedulers schedulers = Schedulers.instance;
            // The subscription is registered with the view model so it is disposed along with it.
            viewModel.addDisposable(single.p(schedulers.io()).l(schedulers.ui()).n(new ResultConsumer(viewModel, 1), s0_2.d));
        }
    }

    public BitmapEditorObserver(BitmapEditorFragment fragment) {
        this.fragment = fragment;
    }
}
