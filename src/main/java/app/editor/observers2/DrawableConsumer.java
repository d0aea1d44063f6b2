/*
 * Receives a loaded drawable, stores it in a background frame, and publishes that frame through
 * the editor view model's frame state. With refresh set, it then flushes the sticker state,
 * matching what the bitmap consumer does for backgrounds.
 */
package app.editor.observers2;

import android.graphics.drawable.Drawable;

import app.background2.BackgroundFrame;

public final class DrawableConsumer implements io.reactivex.rxjava3.functions.Consumer<Drawable> {

    public final BackgroundFrame tempState;
    public final EditorViewModel viewModel;
    public final boolean refresh;

    public DrawableConsumer(BackgroundFrame tempState,
                            EditorViewModel viewModel,
                            boolean refresh) {
        this.tempState = tempState;
        this.viewModel = viewModel;
        this.refresh = refresh;
    }

    @Override
    public void accept(Drawable drawable) {
        tempState.setDrawable(drawable);
        viewModel.getFrameState().setValue(tempState);
        if (refresh) {
            viewModel.flushStickerState();
        }
    }
}
