/*
 * Consumer for four different streams, selected by mode, with the owner cast per branch. Mode 0
 * publishes a list of editor states on the layers event and then refreshes undo/redo. Mode 1 sets
 * a layer list as the view model's items. Mode 2 marks a network-state holder LOADING when a
 * subscription starts. Any other mode handles a font download or import failure by publishing a
 * DownloadFailure with a localized message. The value's type must match its branch, or the cast
 * throws ClassCastException.
 */
package app.editor.observers2;

import android.content.Context;

import app.base2.BaseViewModel;
import app.base2.SingleEventLiveData;
import binding.AppContextHolder;
import com.albevio.piceditor.photoeffect.helper.font.FontImportHelper.FontExtensionNotMatchException;
import ji.common.ui.StateNetworkView;
import app.fonts.ui.FontsViewModel;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import background.LayerViewModel;
import editorundo.EditorState;
import stickers.NetworkStateItem;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

import timewarp.scan.video.timewarpscan.R;

public final class ListLoadConsumer implements Consumer<Object>
{
    public final int mode;
    public final BaseViewModel owner;
    
    @Override
    public final void accept(final Object o) {
        switch (this.mode) {
            default: {
                final FontsViewModel fontsViewModel = (FontsViewModel)this.owner;
                final Throwable t = (Throwable)o;
                Intrinsics.checkNotNullParameter(fontsViewModel, "this$0");
                t.printStackTrace();
                final SingleEventLiveData<FontsViewModel.FontDownloadResult> downloadResults = fontsViewModel.getDownloadResults();
                String s;
                // Chooses the message by exception type: a file whose extension does not match a
                // font gets the specific message, and every other throwable gets the generic
                // unknown-error text.
                if (t instanceof FontExtensionNotMatchException) {
                    // No format arguments are passed to either message.
                    final Object[] data = new Object[0];
                    final Context context = AppContextHolder.context;
                    if (context != null) {
                        s = context.getString(R.string.import_error_file_not_a_font, Arrays.copyOf(data, data.length));
                        Intrinsics.checkNotNullExpressionValue(s, "EditorApp.context.getString(stringRes, *data)");
                    }
                    else {
                        // Throws when the application context was never set; the throw below never
                        // runs.
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
                else {
                    final Object[] data2 = new Object[0];
                    final Context context2 = AppContextHolder.context;
                    if (context2 != null) {
                        s = context2.getString(R.string.unknown_error_occurred, Arrays.copyOf(data2, data2.length));
                        Intrinsics.checkNotNullExpressionValue(s, "EditorApp.context.getString(stringRes, *data)");
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
                // Both branches assign the message before this point and null-check it, so the
                // failure always carries non-null text.
                downloadResults.setEventValue(new FontsViewModel.FontDownloadResult.DownloadFailure(s));
                return;
            }
            case 2: {
                final NetworkStateItem networkStateViewModel = (NetworkStateItem)this.owner;
                final Disposable disposable = (Disposable)o;
                Intrinsics.checkNotNullParameter(networkStateViewModel, "this$0");
                // Runs on subscribe, so the state turns LOADING before any item or error arrives.
                networkStateViewModel.getNetworkState().setValue(StateNetworkView.State.LOADING);
                return;
            }
            case 1: {
                final LayerViewModel layerViewModel = (LayerViewModel)this.owner;
                final List list = (List)o;
                Intrinsics.checkNotNullParameter(layerViewModel, "this$0");
                // Replaces the whole list rather than merging it with the current one.
                layerViewModel.getItems().setValue(list);
                return;
            }
            case 0: {
                final EditorViewModel editorViewModel = (EditorViewModel)this.owner;
                final List list2 = (List)o;
                Intrinsics.checkNotNullParameter(editorViewModel, "this$0");
                final SingleEventLiveData<List<EditorState>> layersEvent = editorViewModel.getLayersEvent();
                // A null list fails here instead of reaching observers of the layers event.
                Intrinsics.checkNotNullExpressionValue(list2, "it");
                layersEvent.setEventValue(list2);
                // Undo/redo is refreshed after the layers are published, so its state reflects the
                // list just emitted.
                editorViewModel.updateUndoRedo();
                return;
            }
        }
    }
    
    public ListLoadConsumer(final BaseViewModel owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
