/*
 * Observer that sends each LiveData value to one of three screens, chosen by kind. With 1 it hides
 * the progress dialog of an AlnoZaActivity and shows it again when the value is true. With 0 it
 * turns an emoji load result on an EmojiFragment into either a sticker item or an error toast.
 * With any other kind it gives a list of text pages to the adapter of an EditTextActivity. The
 * runtime type of target must match kind, because each branch casts it without checking.
 */
package app.camera2;

import android.content.Context;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.CameraControl;

import adapter2.ItemAdapter;
import app.brush2.StickerType;
import app.crop.ProgressDialogFragment;
import app.feature.items.ImageFeatureItem;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.emoji.EmojiFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text.EditTextActivity;
import ui.editor.emoji.EmojiViewModel;
import items.TextPageItem;
import toast.ToastUtil;

import java.util.Collections;
import java.util.List;

import checks.NonNullChecks;

import timewarp.scan.video.timewarpscan.R;

/**
 * kind selects the branch in onChanged; note that the constructor takes target first and kind
 * second.
 */
public final class ActionRunnable implements androidx.lifecycle.Observer<Object> {

    public final int kind;
    public final Object target;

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
                // Only a success state adds a sticker. Any other state, including a null value,
                // since instanceof is false for null, ends in the generic error toast.
                if (it instanceof EmojiViewModel.EmojiLoadState.EmojiLoadStateSuccess) {
                    EmojiViewModel.EmojiLoadState.EmojiLoadStateSuccess emojiLoadStateSuccess = (EmojiViewModel.EmojiLoadState.EmojiLoadStateSuccess) it;
                    this$01.getActivityViewModel().addProvider(new ImageFeatureItem(true, emojiLoadStateSuccess.getImageFilePath(), false, emojiLoadStateSuccess.getBitmap(), StickerType.EMOJI));
                } else {
                    // requireContext throws if the fragment is not attached, so an error emission
                    // after detach fails here instead of showing a toast.
                    Context requireContext = this$01.requireContext();
                    NonNullChecks.checkExpression(requireContext, "requireContext()");
                    String string = this$01.getString(R.string.unknown_error_occurred);
                    NonNullChecks.checkExpression(string, "getString(R.string.unknown_error_occurred)");
                    ToastUtil.show(requireContext, string);
                }
                break;
            }
            // Every kind other than 0 and 1 lands here, so a wrong kind shows up as a
            // ClassCastException on target.
            default: {
                EditTextActivity this$02 = (EditTextActivity) target;
                List<TextPageItem> it3 = (List<TextPageItem>) var;
                EditTextActivity.Launcher companion2 = EditTextActivity.Launcher;
                NonNullChecks.checkParameter(this$02, "this$0");
                ItemAdapter<TextPageItem> adapter = this$02.getAdapter();
                NonNullChecks.checkExpression(it3, "it");
                adapter.setItems(it3);
                break;
            }
        }
    }

    public ActionRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
