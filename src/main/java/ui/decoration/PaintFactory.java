package ui.decoration;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

/**
 * Creates the filtered, anti-aliased paint used to draw decorations.
 */
public final class PaintFactory implements Function0 {
    /**
     * One shared factory instance, but each invoke returns a fresh Paint, so callers never share
     * one.
     */
    public static final PaintFactory instance = new PaintFactory();

    @Override
    public final Object invoke() {
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        return paint;
    }
}
