/*
 * Observes text render states in the editor feature fragment. When no StickerDrawable is selected,
 * a success adds the rendered overlay as a new provider. When one is selected, the success
 * rewrites that drawable in place with the new text state and bitmap. Any other state shows a
 * generic error toast. The success events come from BitmapConsumer and carry a
 * TextOverlayFeatureItem and an undo flag.
 */
package app.editor.observers3;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import imaging.BitmapUtils;

import app.feature.items.TextOverlayFeatureItem;
import app.fonts.TextTemplateType;
import app.sticker4.StickerDrawable;
import app.ui.feature.TextFeatureViewModel;

import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;

import kotlin.jvm.internal.Intrinsics;

import timewarp.scan.video.timewarpscan.R;

import toast.ToastUtil;

public final class RenderResultObserver
implements Observer<Object> {
    public final EditorFeatureFragment fragment;

    public RenderResultObserver(EditorFeatureFragment editorFeatureFragment) {
        this.fragment = editorFeatureFragment;
    }

    @Override
    public final void onChanged(Object object) {
        EditorFeatureFragment editorFeatureFragment = this.fragment;
        TextFeatureViewModel.RenderState renderState = (TextFeatureViewModel.RenderState)object;
        Intrinsics.checkNotNullParameter(editorFeatureFragment, "this$0");
        if (renderState instanceof TextFeatureViewModel.RenderState.Success) {
            Object selectedLayer = editorFeatureFragment.getActivityViewModel().getSelectedSticker().getValue();
            // Only a selected StickerDrawable is edited in place. Any other selection, or none,
            // makes the rendered item a new provider.
            StickerDrawable stickerDrawable = selectedLayer instanceof StickerDrawable ? (StickerDrawable)selectedLayer : null;
            if (stickerDrawable == null) {
                editorFeatureFragment.getActivityViewModel().addProvider(((TextFeatureViewModel.RenderState.Success)renderState).getProvider());
            } else {
                TextFeatureViewModel.RenderState.Success success = (TextFeatureViewModel.RenderState.Success)renderState;
                TextOverlayFeatureItem provider = success.getProvider();
                String string = provider.getText();
                long timestamp = provider.getTimestamp();
                int size = provider.getSize();
                TextTemplateType textTemplateType = provider.getType();
                boolean isEnabled = provider.isEnabled();
                float scale = provider.getScale();
                // The provider's six text fields are copied onto the drawable before its bitmap is
                // replaced.
                stickerDrawable.applyTextState(string, timestamp, size, textTemplateType, isEnabled, scale);
                Bitmap bitmap = success.getProvider().getBitmap();
                Intrinsics.checkNotNullParameter(bitmap, "bitmap");
                // Order matters here: the drawable's current bitmap goes to recycleBitmap first,
                // then the new bitmap is set, then the drawable is re-centred in its view.
                BitmapUtils.recycleBitmap(stickerDrawable.getBitmap());
                stickerDrawable.setBitmap(bitmap);
                stickerDrawable.centerInView(true);
                // Every in-place edit emits a history reset. A sticker state flush follows only
                // when the success asked for an undo step.
                editorFeatureFragment.getActivityViewModel().emitHistoryReset();
                if (success.getPushUndoStep()) {
                    editorFeatureFragment.getActivityViewModel().flushStickerState();
                }
            }
        } else {
            // Non-success states show the unknown-error toast. requireContext needs the fragment
            // to be attached.
            Context context = editorFeatureFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String string = editorFeatureFragment.getString(R.string.unknown_error_occurred);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.unknown_error_occurred)");
            ToastUtil.show(context, string);
        }
    }
}
