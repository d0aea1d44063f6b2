package app.camera2;

import android.content.Context;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.d_2;
import androidx.camera.core.impl.m_2;
import androidx.camera.core.impl.n_2;

import adapter2.ItemAdapter;
import app.brush2.StickerType;
import app.crop.ProgressDialogFragment;
import app.feature.items.ImageFeatureItem;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.emoji.EmojiFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text.EditTextActivity;
import futures.FutureAdapter;
import interop.AddOptionsRunnable;
import interop.RequestOptionControl;
import options.Camera2Options;
import ui.editor.emoji.EmojiViewModel;
import ui.items.CategoryItem;
import toast.ToastUtil;

import java.util.Collections;
import java.util.List;

import checks.NonNullChecks;

import timewarp.scan.video.timewarpscan.R;

/**
 * kind selects the branch in both methods; note that the constructor takes target first and kind
 * second.
 */
public final class ActionRunnable implements FutureAdapter.Resolver, androidx.lifecycle.Observer<Object> {

    public final int kind;
    public final Object target;

    /**
     * kind 1 toggles the hand-draw progress dialog, kind 0 handles an emoji load result, and any
     * other kind passes category items to the edit-text adapter.
     */
    @Override
    public final void onChanged(final Object var) {
        switch (this.kind) {
            case 1: {
                AlnoZaActivity this$0 = (AlnoZaActivity) target;
                Boolean it2 = (Boolean) var;
                AlnoZaActivity.Companion companion = AlnoZaActivity.Companion;
                NonNullChecks.checkParameter(this$0, "this$0");
                ((ProgressDialogFragment) this$0.lazyService.getValue()).dismissSafely();
                NonNullChecks.checkExpression(it2, "show");
                if (it2) {
                    ((ProgressDialogFragment) this$0.lazyService.getValue()).showSafely(this$0.getSupportFragmentManager(), null);
                }
                break;
            }
            case 0: {
                EmojiFragment this$01 = (EmojiFragment) target;
                EmojiViewModel.EmojiLoadState it = (EmojiViewModel.EmojiLoadState) var;
                NonNullChecks.checkParameter(this$01, "this$0");
                // Every state other than Success, including non-error ones, shows the generic
                // error toast.
                if (it instanceof EmojiViewModel.EmojiLoadState.Success) {
                    EmojiViewModel.EmojiLoadState.Success emojiLoadStateSuccess = (EmojiViewModel.EmojiLoadState.Success) it;
                    this$01.getActivityViewModel().addProvider(new ImageFeatureItem(true, emojiLoadStateSuccess.getImageFilePath(), false, emojiLoadStateSuccess.getBitmap(), StickerType.EMOJI));
                } else {
                    Context requireContext = this$01.requireContext();
                    NonNullChecks.checkExpression(requireContext, "requireContext()");
                    String string = this$01.getString(R.string.unknown_error_occurred);
                    NonNullChecks.checkExpression(string, "getString(R.string.unknown_error_occurred)");
                    ToastUtil.show(requireContext, string);
                }
                break;
            }
            default: {
                EditTextActivity this$02 = (EditTextActivity) target;
                List<CategoryItem> it3 = (List<CategoryItem>) var;
                EditTextActivity.Launcher companion2 = EditTextActivity.Companion;
                NonNullChecks.checkParameter(this$02, "this$0");
                ItemAdapter<CategoryItem> adapter = this$02.getAdapter();
                NonNullChecks.checkExpression(it3, "it");
                ItemAdapter.setItems$default(adapter, it3, false, 2, null);
                break;
            }
        }
    }

    @Override
    public final Object attachCompleter(final FutureAdapter.Completer completer) {
        switch (kind) {
            case 0:
                CapturePipeline.PrecaptureTask this$0 = (CapturePipeline.PrecaptureTask) target;
                MeteringController meteringController = this$0.cameraControl.meteringController;
                // An inactive camera fails the future at once instead of leaving it waiting.
                if (!meteringController.isActive) {
                    completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
                } else {
                    d_2.a_2 builder = new d_2.a_2();
                    builder.c = meteringController.templateType;
                    builder.e = true;

                    m_2 captureRequestOptions = m_2.B();
                    captureRequestOptions.E(Camera2Options.createCaptureRequestOption(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER),
                        Integer.valueOf(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START));
                    builder.d(new Camera2Options(n_2.A(captureRequestOptions)));
                    // This callback completes the future; nothing in this method does.
                    builder.b(new AePrecaptureCallback(completer));

                    meteringController.cameraControl.submitCaptureRequests(Collections.singletonList(builder.g()));
                }
                // Set even when the camera was inactive and the future failed, so the state
                // records an attempted trigger either way.
                this$0.state.aePrecaptureTriggered = true;
                return "AePreCapture";
            default:
                RequestOptionControl this$01 = (RequestOptionControl) target;
                // The completer is passed on; the runnable finishes it on the executor thread.
                this$01.executor.execute(new AddOptionsRunnable(this$01, completer, 0));
                return "addCaptureRequestOptions";
        }
    }

    public ActionRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
