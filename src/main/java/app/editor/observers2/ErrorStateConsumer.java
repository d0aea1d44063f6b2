/*
 * Consumer whose mode picks one of three reactions, each casting the stored owner to a different
 * holder type. Mode 0 handles a frame-load failure by posting a localized message on the editor
 * view model's one-shot UI event. Mode 1 logs a failure and marks a network-state holder as ERROR.
 * Any other mode receives a subscription's Disposable and sets a layer holder's visible flag to
 * true. A mismatch between owner type and mode throws ClassCastException at the first cast.
 */
package app.editor.observers2;

import android.content.Context;

import app.base2.BaseViewModel;
import app.base2.SingleEventLiveData;
import binding.AppContextHolder;
import ji.common.ui.StateNetworkView;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import app.layers.LayerStateHolder;
import io.reactivex.rxjava3.disposables.Disposable;
import stickers.NetworkStateItem;

import java.util.Arrays;

import timewarp.scan.video.timewarpscan.R;

public final class ErrorStateConsumer implements Consumer<Object>
{
    public final int mode;
    public final BaseViewModel owner;
    
    @Override
    public final void accept(final Object o) {
        switch (this.mode) {
            default: {
                final LayerStateHolder layerStateHolder = (LayerStateHolder)this.owner;
                final Disposable disposable = (Disposable)o;
                Intrinsics.checkNotNullParameter(layerStateHolder, "this$0");
                // The value is a Disposable, so the flag turns true when the subscription starts
                // rather than when a result arrives.
                layerStateHolder.getVisibleFlag().setValue(Boolean.TRUE);
                return;
            }
            case 1: {
                final NetworkStateItem networkStateItem = (NetworkStateItem)this.owner;
                final Throwable t = (Throwable)o;
                Intrinsics.checkNotNullParameter(networkStateItem, "this$0");
                // The failure is logged before the state switches to ERROR.
                t.printStackTrace();
                networkStateItem.getNetworkState().setValue(StateNetworkView.State.ERROR);
                return;
            }
            case 0: {
                final EditorViewModel editorViewModel = (EditorViewModel)this.owner;
                final Throwable t2 = (Throwable)o;
                Intrinsics.checkNotNullParameter(editorViewModel, "this$0");
                final SingleEventLiveData<String> errorEvent = editorViewModel.getUiEvent();
                // No format arguments are supplied to the message.
                final Object[] data = new Object[0];
                final Context context = AppContextHolder.context;
                if (context != null) {
                    final String string = context.getString(R.string.error_load_frame, Arrays.copyOf(data, data.length));
                    Intrinsics.checkNotNullExpressionValue(string, "EditorApp.context.getString(stringRes, *data)");
                    errorEvent.setEventValue(string);
                    return;
                }
                // Throws because the shared application context was never initialized; the throw
                // that follows never runs.
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
        }
    }
    
    public ErrorStateConsumer(final BaseViewModel owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
