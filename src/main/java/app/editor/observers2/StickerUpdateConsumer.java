/*
 * Consumer shared by two activities and selected by mode. Mode 0 restores saved stickers into the
 * editor's sticker view, reselects the sticker at the saved index, turns off sticker editing and
 * clears the background-loading flag. Any other mode receives a subscription's Disposable in the
 * shape cutout screen and posts true on its view model's load-complete event. The host is cast per
 * branch, so it must be the activity that matches the mode.
 */
package app.editor.observers2;

import app.base2.BaseActivity;
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.ShapeCutoutActivity;
import com.albevio.piceditor.photoeffect.view.ZoomStickerView;

import app.editor.feature.StickerStateHolder;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.disposables.Disposable;
import app.editor.shape.ShapeCutoutViewModel;
import timewarp.scan.video.timewarpscan.R;

public final class StickerUpdateConsumer implements Consumer<Object>
{
    public final int mode;
    public final BaseActivity host;
    
    @Override
    public final void accept(final Object o) {
        switch (this.mode) {
            default: {
                final ShapeCutoutActivity cutoutActivity = (ShapeCutoutActivity)this.host;
                final Disposable disposable = (Disposable)o;
                Intrinsics.checkNotNullParameter(cutoutActivity, "this$0");
                ((ShapeCutoutViewModel)cutoutActivity.getViewModel()).getLoadComplete().setEventValue(Boolean.TRUE);
                return;
            }
            case 0: {
                final EditorActivity editorActivity = (EditorActivity)this.host;
                final StickerStateHolder.ResultData resultData = (StickerStateHolder.ResultData)o;
                final EditorActivity.Companion companion2 = EditorActivity.Companion;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                final ZoomStickerView zoomStickerView = (ZoomStickerView)editorActivity.findCachedViewById(R.id.stickerView);
                // Appends to any stickers already in the view rather than replacing them.
                zoomStickerView.stickers.addAll(resultData.getStickers());
                zoomStickerView.invalidate();
                // The index is resolved against the view after the append, so it counts any
                // stickers that were there before.
                editorActivity.setSelectedSticker(((ZoomStickerView)editorActivity.findCachedViewById(R.id.stickerView)).getStickerAt(resultData.getSelectedIndex()));
                editorActivity.getEditorViews().setStickerEditable(false);
                ((EditorViewModel)editorActivity.getViewModel()).setLoadingBackground(false);
                return;
            }
        }
    }
    
    public StickerUpdateConsumer(final BaseActivity host, final int n) {
        this.mode = n;
        this.host = host;
    }
}
