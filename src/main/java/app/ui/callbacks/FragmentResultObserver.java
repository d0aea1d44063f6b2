/*
 * A single LiveData observer whose mode picks the fragment callback to run. Mode 0 puts a tool
 * list into a BitmapEditorFragment's adapter, and mode 1 puts a border list into a
 * BorderFragment's adapter. Mode 2 applies a text render result to the selected sticker, and any
 * other mode navigates a DetailTrendingFragment to the scan destination without reading the value.
 * The fragment passed in must match the mode, since each case casts it.
 */
package app.ui.callbacks;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import adapter2.ItemAdapter;

import app.sticker4.StickerDrawable;

import app.ui.feature.BaseFeatureFragment;

import app.ui.feature.TextFeatureViewModel;

import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.BitmapEditorFragment;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.border.BorderFragment;

import imaging.BitmapUtils;

import androidx.navigation.fragment.NavHostFragment;

import app.feature.items.TextOverlayFeatureItem;

import toast.ToastUtil;

import ui.items.BaseItem;
import ui.items.ColorListItem;

import java.util.List;

import timewarp.scan.video.timewarpscan.R;
import timewarp.scan.video.timewarpscan.ui.feature.trending.play.DetailTrendingFragment;

public final class FragmentResultObserver implements Observer<Object> {

    // Selects which fragment callback this observer runs.
    public final int mode;
    public final Fragment fragment;

    @Override
    public final void onChanged(Object obj) {
        int i = this.mode;
        StickerDrawable sticker = null;
        switch (i) {
            case 0:
                {
                    BitmapEditorFragment editorFragment = (BitmapEditorFragment) this.fragment;
                    // The raw List is passed through unchecked, so its elements must be
                    // ColorListItem for the adapter.
                    List list = (List) obj;
                    ItemAdapter<ColorListItem> adapter = editorFragment.getToolAdapter();
                    adapter.setItems(list);
                    return;
                }
            case 1:
                {
                    BorderFragment borderFragment = (BorderFragment) this.fragment;
                    List list = (List) obj;
                    ItemAdapter<BaseItem> adapter = borderFragment.getBorderAdapter();
                    adapter.setItems(list);
                    // The selection is refreshed after setItems, so it is applied to the new items
                    // rather than the old ones.
                    borderFragment.refreshSelection();
                    return;
                }
            case 2:
                {
                    BaseFeatureFragment featureFragment = (BaseFeatureFragment) this.fragment;
                    TextFeatureViewModel.RenderState state = (TextFeatureViewModel.RenderState) obj;
                    // Only a Success touches the sticker. Any other render state shows the
                    // unknown-error toast instead.
                    if (state instanceof TextFeatureViewModel.RenderState.Success) {
                        Object selected = featureFragment.getActivityViewModel().getSelectedSticker().getValue();
                        if (selected instanceof StickerDrawable) {
                            sticker = (StickerDrawable) selected;
                        }
                        // If nothing is selected, or the selection is not a StickerDrawable, a
                        // Success is dropped with no feedback.
                        if (sticker != null) {
                            TextFeatureViewModel.RenderState.Success success = (TextFeatureViewModel.RenderState.Success) state;
                            TextOverlayFeatureItem result = success.getProvider();
                            // The text properties are copied before the bitmap swap, from the same
                            // TextOverlayFeatureItem that the bitmap comes from.
                            sticker.applyTextState(result.getText(), result.getTimestamp(), result.getSize(), result.getType(), result.isEnabled(), result.getScale());
                            Bitmap bitmap = result.getBitmap();
                            // Release the previous bitmap before replacing it.
                            BitmapUtils.recycleBitmap(sticker.getBitmap());
                            // setBitmap must follow the recycle call, since reading
                            // sticker.getBitmap() afterwards would return and recycle the new
                            // bitmap.
                            sticker.setBitmap(bitmap);
                            sticker.centerInView(true);
                            // invalidateSticker runs for every applied Success, while
                            // flushStickerState runs only when getPushUndoStep is true, after the
                            // sticker is fully updated.
                            featureFragment.getActivityViewModel().invalidateSticker();
                            // An undo step is added only when the result asks for one.
                            if (success.getPushUndoStep()) {
                                featureFragment.getActivityViewModel().flushStickerState();
                            }
                        }
                    } else {
                        Context context = featureFragment.requireContext();
                        String string = featureFragment.getString(R.string.unknown_error_occurred);
                        ToastUtil.show(context, string);
                    }
                    return;
                }
            default:
                {
                    // The emitted value is not read; any emission triggers the toScan navigation.
                    DetailTrendingFragment trendingFragment = (DetailTrendingFragment) this.fragment;
                    // The trending screen's own navigation releases its player on the way.
                    NavHostFragment.findNavController(trendingFragment).navigate(R.id.toScan);
                    return;
                }
        }
    }

    public FragmentResultObserver(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
