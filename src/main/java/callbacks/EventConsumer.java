/*
 * One RxJava consumer class serves several screens. The kind fixed at construction picks how the
 * emitted value is cast and where it goes. The owner must be the type that branch casts to, or
 * accept throws ClassCastException. Kinds 0 to 4 do one of the following: store a cached value,
 * publish a load-success state, print an error and reset a download state to Idle, forward shape
 * data, or post layer data. Any other kind replaces the items of a fonts fragment's adapter.
 */
package callbacks;

import java.util.List;

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor;

import adapter2.ItemAdapter;
import app.background2.BackgroundFill;
import app.fonts.state.FontStateViewModel;
import app.background.frame.BackgroundFrameViewModel;
import app.editor.callbacks.AlnoZaViewModel;
import ui.items.BaseItem;
import app.editor.shape.ShapeCutoutViewModel;

public final class EventConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
    /**
     * Values 0 to 4 select a branch; any other value falls to the default branch.
     */
    public final int kind;
    public final Object owner;
    public EventConsumer(Object owner, int kind){this.kind = kind; this.owner = owner;}

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                CachedResource result = (CachedResource) this.owner;
                // Stores the raw emitted value without any type check.
                result.cachedValue = obj;
                return;
            }
            case 1: {
                FontStateViewModel viewModel = (FontStateViewModel) this.owner;
                BackgroundFill state = (BackgroundFill) obj;
                // Wraps the emitted BackgroundFill in a LoadSuccess state on the state queue.
                viewModel.getStateQueue().setValue(new FontStateViewModel.LoadState.LoadSuccess(state));
                return;
            }
            case 2: {
                BackgroundFrameViewModel viewModel = (BackgroundFrameViewModel) this.owner;
                Throwable error = (Throwable) obj;
                error.printStackTrace();
                // This branch receives errors. After printing the trace it returns the result to
                // Idle, with no separate failure state.
                viewModel.getResultState().setValue(BackgroundFrameViewModel.DownloadState.Idle.INSTANCE);
                return;
            }
            case 3: {
                ShapeCutoutViewModel viewModel = (ShapeCutoutViewModel) this.owner;
                ShapeCutoutViewModel.PrepareShapeData data = (ShapeCutoutViewModel.PrepareShapeData) obj;
                // Shape data is forwarded unchanged with setValue.
                viewModel.getViewEvents().setValue(data);
                return;
            }
            case 4: {
                AlnoZaViewModel viewModel = (AlnoZaViewModel) this.owner;
                List list = (List) obj;
                // Uses postValue, unlike the setValue calls in the other branches.
                viewModel.getLayersData().postValue(list);
                return;
            }
            default: {
                TextFontsFragmentEditor fragment = (TextFontsFragmentEditor) this.owner;
                List list = (List) obj;
                // The emitted list is handed to the adapter without checking its element type.
                ItemAdapter<BaseItem> adapter = fragment.getAdapter();
                // mask 2: the second parameter keeps its default value
                adapter.setItems(list);
                return;
            }
        }
    }
}
