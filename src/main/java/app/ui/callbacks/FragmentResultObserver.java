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

import navigation.NavigationExtensions;

import render.TextRenderResult;

import toast.ToastUtil;

import ui.items.BorderItem;
import ui.items.ColorListItem;

import java.util.List;

import timewarp.scan.video.timewarpscan.R;
import timewarp.scan.video.timewarpscan.ui.feature.trending.play.DetailTrendingFragment;

/**
 * Runs one of several fragment callbacks chosen by mode; the fragment passed in must be of the
 * type that mode casts it to, or onChanged throws ClassCastException.
 */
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
                    List list = (List) obj;
                    ItemAdapter<ColorListItem> adapter = editorFragment.getToolAdapter();
                    // Replaces the tool list shown by the adapter with the emitted list of items.
                    ItemAdapter.submitItems(adapter, list, false, 2, null);
                    return;
                }
            case 1:
                {
                    BorderFragment borderFragment = (BorderFragment) this.fragment;
                    List list = (List) obj;
                    ItemAdapter<BorderItem> adapter = borderFragment.getBorderAdapter();
                    ItemAdapter.submitItems(adapter, list, false, 2, null);
                    // Selection is refreshed after the new border list is submitted, so it matches
                    // the items now shown.
                    borderFragment.refreshSelection();
                    return;
                }
            case 2:
                {
                    BaseFeatureFragment featureFragment = (BaseFeatureFragment) this.fragment;
                    TextFeatureViewModel.RenderState state = (TextFeatureViewModel.RenderState) obj;
                    // Any state other than Success is treated as a failure and shows a generic
                    // error toast.
                    if (state instanceof TextFeatureViewModel.RenderState.Success) {
                        Object selected = featureFragment.getActivityViewModel().getSelectedSticker().getValue();
                        if (selected instanceof StickerDrawable) {
                            sticker = (StickerDrawable) selected;
                        }
                        // If no sticker is selected, or it is not a StickerDrawable, the rendered
                        // result is dropped without any message.
                        if (sticker != null) {
                            TextFeatureViewModel.RenderState.Success success = (TextFeatureViewModel.RenderState.Success) state;
                            TextRenderResult result = success.result;
                            sticker.setTextStyle(result.text, result.textColor, result.typeface, result.alignment, result.strokeColor, result.shadowColor);
                            Bitmap bitmap = success.result.bitmap;
                            // Release the previous bitmap before replacing it.
                            BitmapUtils.recycleBitmap(sticker.getBitmap());
                            sticker.setBitmap(bitmap);
                            sticker.refresh(true);
                            featureFragment.getActivityViewModel().invalidateSticker();
                            // The editor stays open unless the result asks for it to close after
                            // the style is applied.
                            if (success.closeAfterApply) {
                                featureFragment.closeEditor();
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
                    // Every mode other than 0, 1 or 2 lands here.
                    DetailTrendingFragment trendingFragment = (DetailTrendingFragment) this.fragment;
                    // The player is released before navigating to the scan screen.
                    trendingFragment.getPlayerController().release();
                    NavigationExtensions.navigateSafely(androidx.navigation.fragment.a_2.c(trendingFragment), R.id.toScan);
                    return;
                }
        }
    }

    public FragmentResultObserver(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
