/*
 * RxJava-style Action that clears the editor view model's background-loading flag when run, but
 * only if the flag captured at construction was true; with false, running it does nothing.
 */
package app.editor.observers2;

import app.functional.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ConditionalDisableRunnable implements Action
{
    public final boolean enabled;
    public final EditorViewModel viewModel;

    @Override
    public final void run() {
        final boolean enabled = this.enabled;
        final EditorViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        if (enabled) {
            viewModel.setLoadingBackground(false);
        }
    }

    public ConditionalDisableRunnable(final boolean enabled, final EditorViewModel editorViewModel) {
        this.enabled = enabled;
        this.viewModel = editorViewModel;
    }
}
