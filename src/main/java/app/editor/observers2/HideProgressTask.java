/*
 * When run, posts false to the view model's background-loading event, ending the loading
 * indication for the background.
 */
package app.editor.observers2;

import checks.NonNullChecks;
import app.functional.Action;

public final class HideProgressTask implements Action {
    @Override
    public final void run() {
        NonNullChecks.checkNotNullParameter(this.viewModel, "this$0");
        this.viewModel.getLoadingBackground().setEventValue(false);
    }

    public HideProgressTask(EditorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final EditorViewModel viewModel;
}
