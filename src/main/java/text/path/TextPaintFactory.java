/*
 * Lazy initialiser that builds the measurer's TextPaint with its typeface, antialiasing, bitmap
 * filtering and left alignment. measureText then overrides the size and alignment on each call.
 */
package text.path;

import android.graphics.Paint;
import android.text.TextPaint;

import kotlin.jvm.functions.Function0;

public final class TextPaintFactory
implements Function0 {
    public final TextPathMeasurer measurer;

    public TextPaintFactory(TextPathMeasurer textPathMeasurer) {
        this.measurer = textPathMeasurer;
    }

    @Override
    public final Object invoke() {
        TextPaint textPaint = new TextPaint();
        TextPathMeasurer textPathMeasurer = this.measurer;
        textPaint.setTypeface(textPathMeasurer.typeface);
        textPaint.setAntiAlias(true);
        textPaint.setFilterBitmap(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        return textPaint;
    }
}
