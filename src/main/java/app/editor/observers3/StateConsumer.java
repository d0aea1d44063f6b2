/*
 * RxJava consumer that wraps each BackgroundFill it receives in a load-success state and posts it
 * as a one-shot event on the editor view model's load state. ErrorConsumer sets the same event to
 * idle when the load fails.
 */
package app.editor.observers3;

import app.background2.BackgroundFill;
import app.base2.SingleEventLiveData;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class StateConsumer
implements Consumer<Object> {
    public final EditorViewModel owner;

    public StateConsumer(EditorViewModel editorViewModel) {
        this.owner = editorViewModel;
    }

    @Override
    public final void accept(Object object) {
        EditorViewModel editorViewModel = this.owner;
        BackgroundFill backgroundFill = (BackgroundFill)object;
        Intrinsics.checkNotNullParameter(editorViewModel, "this$0");
        SingleEventLiveData<EditorViewModel.LoadState> loadState = editorViewModel.getLoadState();
        // A null fill fails this check before any state is posted.
        Intrinsics.checkNotNullExpressionValue(backgroundFill, "state");
        loadState.setEventValue(new EditorViewModel.LoadState.LoadStateSuccess(backgroundFill));
    }
}
