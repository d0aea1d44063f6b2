/*
 * RxJava Action that, when run, switches the captured editor activity into edit mode and then
 * clears its view model's background-loading flag, in that order. No value is passed in; all state
 * comes from the activity.
 */
package app.editor.observers2;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;

import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class EditorEnableRunnable implements Action
{
    public final EditorActivity activity;

    @Override
    public final void run() {
        final EditorActivity activity = this.activity;
        final EditorActivity.Companion companion = EditorActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.setEditMode(true);
        activity.getViewModel().setLoadingBackground(false);
    }

    public EditorEnableRunnable(final EditorActivity editorActivity) {
        this.activity = editorActivity;
    }
}
