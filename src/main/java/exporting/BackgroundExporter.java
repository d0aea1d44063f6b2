/*
 * Builds one ARGB bitmap the size of the editor view. The background view is drawn first, scaled
 * on each axis to fill that size, and then the editor view is drawn over it at its own size. The
 * constructor only stores the two views, so their sizes are read when call runs.
 */
package exporting;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.fit.ElriTecEditorView;
import com.fit.background.ElriTecView;

import java.util.concurrent.Callable;

/**
 * Renders the fit screen's canvas for its export (EditorBackgroundBinding's done click): a bitmap of
 * the editor view's size (the chosen aspect's canvas) with the background view stretched to it and
 * the fitted photo over it, as the editor's StickerViewCallable renders its canvas. Runs on the main
 * thread.
 */
public final class BackgroundExporter implements Callable<Bitmap> {
    private final ElriTecEditorView editorView;
    private final ElriTecView backgroundView;

    public BackgroundExporter(ElriTecEditorView editorView, ElriTecView backgroundView) {
        this.editorView = editorView;
        this.backgroundView = backgroundView;
    }

    @Override
    public Bitmap call() {
        // A view that has not been laid out reports 0, and createBitmap rejects a zero size, so
        // each side is at least 1 pixel.
        int width = Math.max(editorView.getWidth(), 1);
        int height = Math.max(editorView.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // An unmeasured background is left out, because its size would be a zero divisor below.
        if (backgroundView.getWidth() > 0 && backgroundView.getHeight() > 0) {
            canvas.save();
            // The scale can differ per axis: a 1080×1080 editor over a 540×960 background scales
            // by 2 across and 1.125 down. The save and restore keep this scale off the editor's
            // draw.
            canvas.scale(width / (float) backgroundView.getWidth(), height / (float) backgroundView.getHeight());
            backgroundView.draw(canvas);
            canvas.restore();
        }
        editorView.draw(canvas);
        return bitmap;
    }
}
