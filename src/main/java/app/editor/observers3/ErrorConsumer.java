/*
 * RxJava error consumer that prints the throwable's stack trace. It then sets the editor view
 * model's load state event to the idle instance, so a failed load ends in the idle state.
 */
package app.editor.observers3;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumer
implements Consumer<Object> {
    public final EditorViewModel owner;

    public ErrorConsumer(EditorViewModel editorViewModel) {
        this.owner = editorViewModel;
    }

    @Override
    public final void accept(Object object) {
        EditorViewModel editorViewModel = this.owner;
        Throwable th = (Throwable) object;
        Intrinsics.checkNotNullParameter(editorViewModel, "this$0");
        th.printStackTrace();
        editorViewModel.getLoadState().setEventValue(EditorViewModel.LoadState.LoadStateIdle.INSTANCE);
    }
}
