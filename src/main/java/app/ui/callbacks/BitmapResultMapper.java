/*
 * Maps a (file path, bitmap) pair from an export stream into a Success state. It attaches a border
 * bitmap only when the stored strength and radius call for one.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;

import effects.BorderProcessor;

public final class BitmapResultMapper implements io.reactivex.rxjava3.functions.Function<Object, Object> {

    public final int strength;
    public final float radius;
    public final BitmapEditorViewModel presenter;

    @Override
    public final Object apply(Object obj) {
        final int i = strength;
        final float f = radius;
        final BitmapEditorViewModel presenter = this.presenter;
        kotlin.Pair pair = (kotlin.Pair) obj;
        final String filePath = (String) pair.getFirst();
        final Bitmap sourceBitmap = (Bitmap) pair.getSecond();

        // A border bitmap is only produced when both a border value and a positive size are set.
        Bitmap resultBitmap = null;
        // For example, a strength of 0 or a radius of 0.0 leaves the border bitmap null.
        // blockingGet makes apply wait on the current thread until createBorder finishes, and the
        // radius is passed before the strength.
        if (i != 0 && f > 0.0f) {
            resultBitmap = ((BorderProcessor.BorderResult) ((BorderProcessor) presenter.processorLazy.getValue()).createBorder(sourceBitmap, null, f, i).blockingGet()).getBorderBitmap();
        }

        BitmapEditorViewModel.ExportState.Success success = new BitmapEditorViewModel.ExportState.Success(filePath, sourceBitmap, resultBitmap);

        return success;
    }

    public BitmapResultMapper(int strength, float radius, BitmapEditorViewModel presenter) {
        this.strength = strength;
        this.radius = radius;
        this.presenter = presenter;
    }
}
