/*
 * Serves as an RxJava Consumer whose behaviour is picked by the mode given at construction. Mode 0
 * turns a background-load failure into a localized message on the editor view model's one-shot UI
 * event. Any other mode receives the Disposable of a starting subscription and stamps the current
 * time into a shared long holder. The owner is stored untyped and cast in each branch, so a
 * mismatched owner and mode throws ClassCastException.
 */
package app.editor.observers2;

import android.content.Context;

import app.base2.SingleEventLiveData;
import binding.AppContextHolder;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Arrays;

import timewarp.scan.video.timewarpscan.R;

public final class BackgroundLoadErrorConsumer implements Consumer<Object>
{
    public final int mode;
    public final Object owner;

    @Override
    public final void accept(final Object o) {
        switch (this.mode) {
            default: {
                final Ref.LongRef subscribeTime = (Ref.LongRef)this.owner;
                final Disposable disposable = (Disposable)o;
                Intrinsics.checkNotNullParameter(subscribeTime, "$subscribeTime");
                // Stores milliseconds since the epoch in the holder, so any code sharing the same
                // reference sees when the subscription began.
                subscribeTime.element = System.currentTimeMillis();
                return;
            }
            case 0: {
                final EditorViewModel viewModel = (EditorViewModel)this.owner;
                final Throwable t = (Throwable)o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                final SingleEventLiveData<String> errorEvent = viewModel.getUiEvent();
                // An empty argument array, so the message is looked up with no format arguments.
                final Object[] data = new Object[0];
                final Context context = AppContextHolder.context;
                if (context != null) {
                    final String string = context.getString(R.string.error_load_background, Arrays.copyOf(data, data.length));
                    Intrinsics.checkNotNullExpressionValue(string, "EditorApp.context.getString(stringRes, *data)");
                    errorEvent.setEventValue(string);
                    return;
                }
                // Reached only when the shared application context was never set; this call
                // throws, so the throw below never runs.
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
        }
    }
    
    public BackgroundLoadErrorConsumer(final Object owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
