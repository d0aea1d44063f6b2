/*
 * Rx Action that posts false to the owning AlnoZaViewModel's undo/redo availability LiveData when
 * run; postValue lets it be called from any thread.
 */
package app.editor.callbacks;

import kotlin.jvm.internal.Intrinsics;

public final class HideLoadingAction implements io.reactivex.rxjava3.functions.Action {
    public final AlnoZaViewModel owner;

    public HideLoadingAction(AlnoZaViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AlnoZaViewModel viewModel = owner;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.getUndoRedoAvailable().postValue(Boolean.FALSE);
    }
}
