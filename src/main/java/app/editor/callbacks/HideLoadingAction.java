package app.editor.callbacks;

import lq.i_2;

/**
 * Clears the undo/redo availability flag when the action completes.
 */
public final class HideLoadingAction implements po.a_2 {
    public final AlnoZaViewModel owner;

    public HideLoadingAction(AlnoZaViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AlnoZaViewModel viewModel = owner;
        i_2.f(viewModel, "this$0");
        viewModel.undoRedoAvailable.m(Boolean.FALSE);
    }
}
