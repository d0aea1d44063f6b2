/*
 * Callback that receives a rendered Bitmap and publishes a text-overlay render success on the
 * editor view model. The constructor captures the text, delay, background colour, template type,
 * auto-select flag, font ratio and undo flag. accept combines them with the bitmap into a
 * TextOverlayFeatureItem and sets it as a one-shot event on editState. RenderResultObserver
 * consumes that event.
 */
package app.editor.observers3;

import android.graphics.Bitmap;

import app.base2.SingleEventLiveData;
import app.feature.items.TextOverlayFeatureItem;
import app.fonts.TextTemplateType;
import app.functional.Consumer;
import app.ui.feature.TextFeatureViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapConsumer
implements Consumer<Object> {
    public final boolean autoSelected;
    public final int backgroundColor;
    public final long delay;
    public final float fontRatio;
    public final boolean pushUndoStep;
    public final String text;
    public final TextTemplateType type;
    public final EditorViewModel owner;

    public BitmapConsumer(EditorViewModel editorViewModel, String text, long delay, int backgroundColor, TextTemplateType textTemplateType, boolean autoSelected, float fontRatio, boolean pushUndoStep) {
        this.owner = editorViewModel;
        this.text = text;
        this.delay = delay;
        this.backgroundColor = backgroundColor;
        this.type = textTemplateType;
        this.autoSelected = autoSelected;
        this.fontRatio = fontRatio;
        this.pushUndoStep = pushUndoStep;
    }

    @Override
    public final void accept(Object object) {
        EditorViewModel editorViewModel = this.owner;
        String string = this.text;
        long delay = this.delay;
        int backgroundColor = this.backgroundColor;
        TextTemplateType textTemplateType = this.type;
        boolean autoSelected = this.autoSelected;
        float fontRatio = this.fontRatio;
        boolean pushUndoStep = this.pushUndoStep;
        // The value is cast to Bitmap, so an argument of any other type throws ClassCastException.
        Bitmap bitmap = (Bitmap)object;
        Intrinsics.checkNotNullParameter(editorViewModel, "this$0");
        Intrinsics.checkNotNullParameter(string, "$text");
        Intrinsics.checkNotNullParameter(textTemplateType, "$type");
        SingleEventLiveData<TextFeatureViewModel.RenderState> editState = editorViewModel.getEditState();
        // A null bitmap fails this check, so no success state is posted without an image.
        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        TextOverlayFeatureItem item = new TextOverlayFeatureItem(string, delay, backgroundColor, textTemplateType, autoSelected, fontRatio, bitmap);
        // pushUndoStep travels with the success state; RenderResultObserver reads it to decide
        // whether to flush the sticker state after an in-place edit.
        editState.setEventValue(new TextFeatureViewModel.RenderState.Success(item, pushUndoStep));
    }
}
