/*
 * Routes Rx and LiveData callbacks to several screens, chosen by the kind given at construction
 * and by which interface method is called. The same kind means different targets in accept,
 * onChanged and run. So target must match the method the instance is registered for, or the cast
 * throws ClassCastException.
 */
package app.editor.callbacks;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.background2.BackgroundFill;
import app.fonts.ui.FontsViewModel;
import app.gl.ActivityPostTask;

import adapter2.ItemAdapter;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.AdjustFilterActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame.BackgroundFrameFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor;

import toast.ToastUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import background.LayerViewModel;

import timewarp.scan.video.timewarpscan.R;

import ui.items.AdjustItem;

public final class CallbackDispatcher implements io.reactivex.rxjava3.functions.Action, io.reactivex.rxjava3.functions.Consumer<Object>, Observer<Object> {
    /**
     * Cast to a type that depends on kind and on the callback method.
     */
    public final Object target;
    /**
     * Branch selector: any value other than 0 or 1 (other than 0 in run) takes the default branch.
     */
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object item) {
        // kind 0 stores a loaded bitmap, 1 reports an error for LayerViewModel, and anything else
        // records when a subscription began.
        switch (kind) {
            case 0:
                BackgroundFill.ImageFill imageFill = (BackgroundFill.ImageFill) target;
                Bitmap bitmap = (Bitmap) item;
                Intrinsics.checkNotNullParameter(imageFill, "$tempStateBackground");
                imageFill.setBitmap(bitmap);
                return;
            case 1:
                LayerViewModel layerViewModel = (LayerViewModel) target;
                Throwable throwable = (Throwable) item;
                Intrinsics.checkNotNullParameter(layerViewModel, "this$0");
                throwable.printStackTrace();
                // The failure is posted rather than rethrown, so load-state observers see Failed;
                // postValue allows calling this from a background thread.
                layerViewModel.getLoadState().postValue(LayerViewModel.LoadState.Failed.INSTANCE);
                return;
            default:
                Ref.LongRef subscribeTime = ((Ref.LongRef) target);
                io.reactivex.rxjava3.disposables.Disposable disposable = (io.reactivex.rxjava3.disposables.Disposable) item;
                Intrinsics.checkNotNullParameter(subscribeTime, "$subscribeTime");
                // The Disposable is not used. The time goes into the shared LongRef, so any code
                // holding the same reference can read it.
                subscribeTime.element = System.currentTimeMillis();
        }
    }

    @Override
    public final void onChanged(Object items) {
        // kind 0 refreshes the adjust list, 1 reloads the project, and anything else handles a
        // font download result.
        switch (kind) {
            case 0:
                AdjustFilterActivity adjustFilterActivity = (AdjustFilterActivity) target;
                List list = (List) items;
                AdjustFilterActivity.Companion companion = AdjustFilterActivity.Companion;
                Intrinsics.checkNotNullParameter(adjustFilterActivity, "this$0");
                ItemAdapter<AdjustItem> adapter = adjustFilterActivity.getAdapter();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // Items are set first and ActivityPostTask is posted afterwards, so the task runs
                // in a later UI-thread message, after the new list is in place.
                adapter.setItems(list);
                ((RecyclerView) adjustFilterActivity._$_findCachedViewById(R.id.recyclerView)).post(new ActivityPostTask(adjustFilterActivity, 2));
                return;
            case 1:
                BackgroundFrameFragment backgroundFrameFragment = (BackgroundFrameFragment) target;
                Boolean bool = (Boolean) items;
                Intrinsics.checkNotNullParameter(backgroundFrameFragment, "this$0");
                // The Boolean value is ignored; every change calls loadProject with null and true.
                backgroundFrameFragment.getActivityViewModel().loadProject(null, true);
                return;
            default:
                TextFontsFragmentEditor fontsFragment = (TextFontsFragmentEditor) target;
                FontsViewModel.FontDownloadResult result = (FontsViewModel.FontDownloadResult) items;
                int initialFlag = TextFontsFragmentEditor.initialFlag;
                Intrinsics.checkNotNullParameter(fontsFragment, "this$0");
                // Success applies the font path and scrolls to it. DownloadFailure shows its own
                // message. Any other result, including null, shows the generic error.
                if (result instanceof FontsViewModel.FontDownloadResult.DownloadSuccess) {
                    fontsFragment.applyFontPath(((FontsViewModel.FontDownloadResult.DownloadSuccess) result).getFontPath());
                    fontsFragment.scrollToCurrentFont();
                } else {
                    String errorText;
                    if (result instanceof FontsViewModel.FontDownloadResult.DownloadFailure) {
                        Context failureContext = fontsFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(failureContext, "requireContext()");
                        String failureMessage = ((FontsViewModel.FontDownloadResult.DownloadFailure) result).getMessage();
                        ToastUtil.show(failureContext, failureMessage);
                        // Returns so the generic error toast below is not also shown.
                        return;
                    }
                    Context errorContext = fontsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(errorContext, "requireContext()");
                    errorText = fontsFragment.getString(R.string.unknown_error_occurred);
                    Intrinsics.checkNotNullExpressionValue(errorText, "getString(R.string.unknown_error_occurred)");
                    ToastUtil.show(errorContext, errorText);
                }
        }
    }

    @Override
    public final void run() {
        // kind 0 posts false to the view model's undo/redo flag; anything else posts false to the
        // fonts loading flag.
        switch (kind) {
            case 0:
                AlnoZaViewModel viewModel = (AlnoZaViewModel) target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.getUndoRedoAvailable().postValue(Boolean.FALSE);
                return;
            default:
                TextFontsFragmentEditor editor = (TextFontsFragmentEditor) target;
                int flag = TextFontsFragmentEditor.initialFlag;
                Intrinsics.checkNotNullParameter(editor, "this$0");
                ((FontsViewModel) editor.getViewModel()).getLoadingFlag().postValue(Boolean.FALSE);
        }
    }
}
