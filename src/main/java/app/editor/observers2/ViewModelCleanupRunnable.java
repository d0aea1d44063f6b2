/*
 * RxJava Action that, when run, asks the captured editor view model to refresh its undo and redo
 * state; that view model is the only state it holds.
 */
package app.editor.observers2;

import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelCleanupRunnable implements Action
{
    public final EditorViewModel viewModel;

    @Override
    public final void run() {
        final EditorViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.updateUndoRedo();
    }

    public ViewModelCleanupRunnable(final EditorViewModel editorViewModel) {
        this.viewModel = editorViewModel;
    }
}
