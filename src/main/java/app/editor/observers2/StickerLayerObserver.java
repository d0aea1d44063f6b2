/*
 * LiveData observer used by two screens, picked by mode. Mode 0 takes a feature item in the
 * editor, builds a sticker from it, and adds it to the sticker view with flags that depend on the
 * item's kind. It then selects that sticker and asks the view model to emit its history-loaded
 * signal and flush sticker state. Any other mode takes a gallery result in the background layer
 * fragment and either loads it as an image layer at the current opacity or shows an error toast.
 */
package app.editor.observers2;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.BackgroundLayerFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;
import com.albevio.piceditor.photoeffect.view.ZoomStickerView;

import app.feature.items.BrushFeatureItem;
import app.feature.items.FeatureItemFactory;
import app.feature.items.ImageFeatureItem;
import app.feature.items.TextOverlayFeatureItem;
import kotlin.jvm.internal.Intrinsics;
import app.background2.BackgroundLayer;
import background.LayerViewModel;
import events.UiEvent;
import toast.ToastUtil;

import timewarp.scan.video.timewarpscan.R;

public final class StickerLayerObserver implements Observer<Object> {
    public final int mode;
    public final Object owner;

    @Override
    public final void onChanged(final Object o) {
        switch (this.mode) {
            default: {
                final BackgroundLayerFragment layerFragment = (BackgroundLayerFragment)this.owner;
                final LayerViewModel.GalleryState layerResult = (LayerViewModel.GalleryState)o;
                Intrinsics.checkNotNullParameter(layerFragment, "this$0");
                // Only Success carries an id and file path; any other gallery state falls to the
                // toast.
                if (layerResult instanceof LayerViewModel.GalleryState.Success) {
                    final LayerViewModel.GalleryState.Success imageResult = (LayerViewModel.GalleryState.Success)layerResult;
                    // Opacity is read from the seek bar when the result arrives, so the layer
                    // takes whatever value the slider shows at that moment.
                    layerFragment.getActivityViewModel().loadLayer(new BackgroundLayer(new BackgroundLayer.LayerContent.LayerImage(imageResult.getId(), imageResult.getFilePath()), ((ISeekBar)layerFragment.findCachedView(R.id.skOpacity)).getProgress()), true);
                }
                else {
                    final Context requireContext = layerFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    final String string = layerFragment.getString(R.string.unknown_error_occurred);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.unknown_error_occurred)");
                    ToastUtil.show(requireContext, string);
                }
                return;
            }
            case 0: {
                final EditorActivity editorActivity = (EditorActivity)this.owner;
                final FeatureItemFactory featureItemFactory = (FeatureItemFactory)o;
                final EditorActivity.Companion companion2 = EditorActivity.Companion;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(featureItemFactory, "it");
                // The sticker is created once, and that same instance is added, selected and
                // reported below.
                final UiEvent create = featureItemFactory.create(editorActivity);
                // The three booleans given to addSticker depend on the item kind: text overlays
                // pass true, false, false; brush items pass false, false, false; image items pass
                // true followed by their isEditable and isVisible fields; any other kind passes
                // all true.
                if (featureItemFactory instanceof TextOverlayFeatureItem) {
                    ((ZoomStickerView)editorActivity.findCachedViewById(R.id.stickerView)).addSticker(create, true, false, false);
                }
                else if (featureItemFactory instanceof BrushFeatureItem) {
                    ((ZoomStickerView)editorActivity.findCachedViewById(R.id.stickerView)).addSticker(create, false, false, false);
                }
                else if (featureItemFactory instanceof ImageFeatureItem) {
                    final ZoomStickerView zoomStickerView = (ZoomStickerView)editorActivity.findCachedViewById(R.id.stickerView);
                    final ImageFeatureItem imageFeatureItem = (ImageFeatureItem)featureItemFactory;
                    zoomStickerView.addSticker(create, true, imageFeatureItem.isEditable, imageFeatureItem.isVisible);
                }
                else {
                    ((ZoomStickerView)editorActivity.findCachedViewById(R.id.stickerView)).addSticker(create, true, true, true);
                }
                // Selection, the history signal and the state flush run in this order, after the
                // sticker is in the view.
                editorActivity.setSelectedSticker(create);
                editorActivity.getViewModel().emitHistoryLoaded();
                editorActivity.getViewModel().flushStickerState();
                return;
            }
        }
    }
    
    public StickerLayerObserver(final Object owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
