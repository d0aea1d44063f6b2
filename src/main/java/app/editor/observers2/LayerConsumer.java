/*
 * Receives a loaded drawable and sets it on the pending background layer. It then republishes that
 * same layer object as the view model's layer state.
 */
package app.editor.observers2;

import android.graphics.drawable.Drawable;

import app.background2.BackgroundLayer;

/**
 * Stores a loaded drawable into the pending layer and publishes it as the layer state.
 */
public final class LayerConsumer implements io.reactivex.rxjava3.functions.Consumer<Drawable> {
    public final BackgroundLayer tempState;
    public final EditorViewModel viewModel;
    public final boolean refresh;

    public LayerConsumer(BackgroundLayer tempState, EditorViewModel viewModel, boolean refresh) {
        this.tempState = tempState;
        this.viewModel = viewModel;
        this.refresh = refresh;
    }

    @Override
    public void accept(Drawable drawable) {
        tempState.setDrawable(drawable);
        // The drawable is attached before publishing, so observers see the layer with its new
        // drawable.
        viewModel.getLayerState().setValue(tempState);
        // When refresh is set, the sticker state is also flushed, after the layer has been
        // published.
        if (refresh) {
            viewModel.flushStickerState();
        }
    }
}
