/*
 * RxJava Consumer of a Disposable, the shape of an on-subscribe callback: when a subscription
 * starts it sets the captured editor activity's background-loading flag to true. The value must be
 * a Disposable or the cast throws ClassCastException; nothing else is read from it.
 */
package app.editor.observers2;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.disposables.Disposable;

public final class EditorEnableConsumer implements Consumer<Object>
{
    public final EditorActivity activity;

    @Override
    public final void accept(final Object o) {
        final EditorActivity activity = this.activity;
        final Disposable disposable = (Disposable)o;
        final EditorActivity.Companion companion = EditorActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((EditorViewModel)activity.getViewModel()).setLoadingBackground(true);
    }

    public EditorEnableConsumer(final EditorActivity editorActivity) {
        this.activity = editorActivity;
    }
}
