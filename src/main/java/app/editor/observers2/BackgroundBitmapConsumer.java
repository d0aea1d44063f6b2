/*
 * Receives a loaded bitmap and attaches it as the preview of an image background fill. It then
 * publishes that fill through the editor view model's background state. When refresh is set, it
 * afterwards asks the view model to flush the sticker state.
 */
package app.editor.observers2;

import android.graphics.Bitmap;

import app.background2.BackgroundFill;

public final class BackgroundBitmapConsumer implements io.reactivex.rxjava3.functions.Consumer<Bitmap> {

    public final BackgroundFill.ImageFill tempState;
    public final EditorViewModel viewModel;
    public final boolean refresh;

    public BackgroundBitmapConsumer(BackgroundFill.ImageFill tempState,
                                    EditorViewModel viewModel,
                                    boolean refresh) {
        this.tempState = tempState;
        this.viewModel = viewModel;
        this.refresh = refresh;
    }

    @Override
    public void accept(Bitmap bitmap) {
        tempState.setPreviewBitmap(bitmap);
        viewModel.getBackgroundState().setValue(tempState);
        if (refresh) {
            viewModel.flushStickerState();
        }
    }
}
