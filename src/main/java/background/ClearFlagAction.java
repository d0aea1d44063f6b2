/*
 * Rx Action that, when run, sets the owning LayerViewModel's isVisible value to false. The owner
 * is fixed at construction and checked for null on each run.
 */
package background;

import io.reactivex.rxjava3.functions.Action;

import checks.NonNullChecks;

public final class ClearFlagAction implements Action {
    public final LayerViewModel owner;

    @Override
    public final void run() {
        LayerViewModel layerViewModel = owner;

        NonNullChecks.checkNotNullParameter(layerViewModel, "this$0");
        layerViewModel.isVisible().setValue(Boolean.FALSE);
    }

    public ClearFlagAction(LayerViewModel layerViewModel) {
        this.owner = layerViewModel;
    }
}
