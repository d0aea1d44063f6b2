/*
 * Puts a loaded drawable on the given background layer and publishes that layer as the view
 * model's layer state, then flushes sticker state when refresh is set.
 */
package app.editor.observers2;

import android.graphics.drawable.Drawable;

import app.background2.BackgroundLayer;
import checks.NonNullChecks;
import app.functional.Consumer;

public final class DrawableConsumer2 implements Consumer {
    @Override
    public final void accept(Object t) {
        NonNullChecks.checkNotNullParameter(this.tempState, "$tempState");
        NonNullChecks.checkNotNullParameter(this.viewModel, "this$0");
        // The value must be a Drawable; the layer object is changed in place before being set
        // again.
        this.tempState.setDrawable((Drawable) t);
        this.viewModel.getLayerState().setValue(this.tempState);
        if(this.refresh) {
            this.viewModel.flushStickerState();
        }
    }

    public final BackgroundLayer tempState;
    public final EditorViewModel viewModel;
    public final boolean refresh;

    public DrawableConsumer2(BackgroundLayer tempState, EditorViewModel viewModel, boolean refresh) {
        this.tempState = tempState;
        this.viewModel = viewModel;
        this.refresh = refresh;
    }
}
