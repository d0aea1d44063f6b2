/*
 * RxJava Action that, when run, clears the background-loading flag on the captured editor
 * activity's view model. The view model is fetched at run time, so it acts on whatever view model
 * the activity holds at that moment.
 */
package app.editor.observers2;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;

import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class EditorDisableRunnable implements Action
{
    public final EditorActivity activity;

    @Override
    public final void run() {
        final EditorActivity activity = this.activity;
        final EditorActivity.Companion companion = EditorActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((EditorViewModel)activity.getViewModel()).setLoadingBackground(false);
    }

    public EditorDisableRunnable(final EditorActivity editorActivity) {
        this.activity = editorActivity;
    }
}
