/*
 * Builds the fill Paint that BarShape holds lazily: anti-aliased, bitmap-filtered, solid fill,
 * coloured from the owner's style.lineCount, and it throws NullPointerException on invoke if the
 * owner is null.
 */
package render;

import android.graphics.Paint;

import java.util.Objects;

public final class FillPaintSupplier implements kotlin.jvm.functions.Function0<Object> {
    public final BarShape owner;

    @Override
    public final Object invoke() {
        LabelElement shape = owner;
        Objects.requireNonNull(shape);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        paint.setColor(shape.style.lineCount);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    public FillPaintSupplier(BarShape o) {
        super();
        this.owner = o;
    }
}
