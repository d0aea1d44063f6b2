/*
 * LiveData observer that serves three screens, chosen by mode, casting the owner to that screen's
 * type on each change. Mode 0 replaces all stickers in the editor's sticker view with an emitted
 * list and then clears the view model's sticker items. Mode 1 loads a successful font-state result
 * as the crop fragment's background, or shows an error toast. Any other mode opens the scan
 * features activity through the home fragment's result launcher each time a Boolean arrives.
 */
package app.editor.observers2;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.crop.BackgroundCropFragment;
import com.albevio.piceditor.photoeffect.view.ZoomStickerView;

import app.fonts.state.FontStateViewModel;
import kotlin.jvm.internal.Intrinsics;
import toast.ToastUtil;

import java.util.List;

import timewarp.scan.video.timewarpscan.R;
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment;
import timewarp.scan.video.timewarpscan.ui.feature.scan.features.ScanFeaturesActivity;

public final class FragmentResultObserver implements Observer<Object>
{
    public final int mode;
    public final Object owner;

    @Override
    public final void onChanged(final Object o) {
        switch (this.mode) {
            default: {
                final HomeFragment homeFragment = (HomeFragment)this.owner;
                // The Boolean is not inspected, so true and false both launch the activity.
                final Boolean b = (Boolean)o;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                final ActivityResultLauncher<Intent> launcher = homeFragment.getActivityResultLauncher();
                final ScanFeaturesActivity.Companion companion = ScanFeaturesActivity.Companion;
                final Context context = homeFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The explicit intent carries no extras.
                launcher.launch(new Intent(context, ScanFeaturesActivity.class));
                return;
            }
            case 1: {
                final BackgroundCropFragment cropFragment = (BackgroundCropFragment)this.owner;
                final FontStateViewModel.LoadState loadState = (FontStateViewModel.LoadState)o;
                Intrinsics.checkNotNullParameter(cropFragment, "this$0");
                // Any state that is not LoadSuccess falls to the toast branch.
                if (loadState instanceof FontStateViewModel.LoadState.LoadSuccess) {
                    cropFragment.getActivityViewModel().loadBackground(((FontStateViewModel.LoadState.LoadSuccess)loadState).getState(), true);
                }
                else {
                    final Context requireContext = cropFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    final String string = cropFragment.getString(R.string.unknown_error_occurred);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.unknown_error_occurred)");
                    ToastUtil.show(requireContext, string);
                }
                return;
            }
            case 0: {
                final EditorActivity editorActivity = (EditorActivity)this.owner;
                final List list = (List)o;
                final EditorActivity.Companion companion3 = EditorActivity.Companion;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                final ZoomStickerView zoomStickerView = (ZoomStickerView)editorActivity.findCachedViewById(R.id.stickerView);
                // Clearing happens only when stickers exist, which skips a redraw on an empty
                // view; the selection is dropped too, so it cannot point at a removed sticker.
                if (!zoomStickerView.stickers.isEmpty()) {
                    zoomStickerView.stickers.clear();
                    if (zoomStickerView.selectedSticker != null) {
                        zoomStickerView.selectedSticker = null;
                    }
                    zoomStickerView.invalidate();
                }
                // Looked up again after clearing; the new list is appended in its given order and
                // the view redrawn.
                final ZoomStickerView zoomStickerView2 = (ZoomStickerView)editorActivity.findCachedViewById(R.id.stickerView);
                zoomStickerView2.stickers.addAll(list);
                zoomStickerView2.invalidate();
                ((EditorViewModel)editorActivity.getViewModel()).getStickerItems().clearValue();
                return;
            }
        }
    }
    
    public FragmentResultObserver(final Object owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
