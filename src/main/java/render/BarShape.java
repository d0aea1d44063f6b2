/*
 * Draws a decorative bar in the element bounds instead of text: createLabels yields an empty
 * request list, and drawLabels paints the shape picked by pattern. The fill paint is built by
 * FillPaintSupplier on the first getPaint call and then reused, so its colour comes from
 * style.lineCount at that moment.
 */
package render;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.media2.ListFactory;
import textlayout.TextLayoutConfig;
import textlayout.TextLayoutRequest;
import text.path.ScalableRect;
import text.path.StringList;

import java.util.List;

public final class BarShape extends LabelElement {
    /**
     * Lazy holder of the fill Paint; read it through getPaint, which casts the untyped value.
     */
    public final kotlin.Lazy paint;
    public BarPattern pattern;

    @Override
    public final List<TextLayoutRequest> createLabels() {
        return ListFactory.toMutableList(new TextLayoutRequest[0]);
    }

    /**
     * drawLabels dispatches on ordinal, so reordering these constants changes what each one draws.
     */
    public enum BarPattern {
        rect,
        doubleRect,
        doubleRectFirstPunctuated,
        doubleRectSecondPunctuated,
        longLine,
        longAndShortLine;

        BarPattern() {
        }
    }

    public final Paint getPaint() {
        return (Paint) this.paint.getValue();
    }

    public final void drawDots(ScalableRect rectF, Canvas canvas) {
        // The radius is half the band height; e.g. a band 10 tall from x 0 to 40 gives dots
        // centred at 5 and 25, and stops there because 45 is not below 35.
        float height = rectF.height() / 2.0f;
        float end = rectF.right - height;
        float centerY = rectF.centerY();
        // dots are spaced two diameters apart
        for (float x = rectF.left + height; x < end; x += height * 4.0f) {
            canvas.drawCircle(x, centerY, height, getPaint());
        }
    }

    @Override
    public final void drawLabels(Canvas canvas) {
        ScalableRect rect;
        int ordinal = pattern.ordinal();
        if (ordinal == 0) {
            canvas.drawRect(getBounds(), getPaint());
        } else if (ordinal == 1 || ordinal == 2 || ordinal == 3) {
            ScalableRect rect2 = new ScalableRect();
            // The top and bottom thirds become bands around an empty middle third; a height of 30
            // gives bands at 0–10 and 20–30.
            float height = getBounds().height() / 3.0f;
            rect2.top = getBounds().top;
            rect2.left = getBounds().left;
            rect2.right = rect2.left + getBounds().width();
            rect2.bottom = rect2.top + height;
            float height2 = getBounds().height() / 3.0f;
            rect = new ScalableRect();
            rect.top = height2 * 2.0f + getBounds().top;
            rect.left = getBounds().left;
            rect.right = rect.left + getBounds().width();
            rect.bottom = rect.top + height2;
            // Ordinal 1 fills both bands, 2 dots the top one and 3 dots the bottom one.
            int ordinal2 = pattern.ordinal();
            if (ordinal2 == 1) {
                canvas.drawRect(rect2, getPaint());
                canvas.drawRect(rect, getPaint());
            } else if (ordinal2 == 2) {
                drawDots(rect2, canvas);
                canvas.drawRect(rect, getPaint());
            } else if (ordinal2 == 3) {
                canvas.drawRect(rect2, getPaint());
                drawDots(rect, canvas);
            }
        } else if (ordinal != 4) {
            if (ordinal == 5) {
                // For 100x50 bounds the long band spans y 10–20, and the short one, three quarters
                // as thick and half as wide, spans y 42.5–50 and x 25–75.
                float height3 = getBounds().height() / 5.0f;
                float shortHeight = height3 * 0.75f;
                ScalableRect rectF = new ScalableRect();
                rectF.top = getBounds().top + height3;
                rectF.left = getBounds().left;
                rectF.right = rectF.left + getBounds().width();
                rectF.bottom = rectF.top + height3;
                rect = new ScalableRect();
                rect.top = getBounds().bottom - shortHeight;
                rect.left = getBounds().centerX() - (getBounds().width() / 4.0f);
                rect.right = getBounds().centerX() + (getBounds().width() / 4.0f);
                rect.bottom = rect.top + shortHeight;
                canvas.drawRoundRect(rectF, rectF.height() / 2.0f, rectF.height() / 2.0f, getPaint());
                canvas.drawRoundRect(rect, rect.height() / 2.0f, rect.height() / 2.0f, getPaint());
            }
        } else {
            // longLine draws one band over the top half, with a radius of half its height so both
            // ends are round.
            ScalableRect rectF2 = new ScalableRect();
            rectF2.top = getBounds().top;
            rectF2.left = getBounds().left;
            rectF2.right = rectF2.left + getBounds().width();
            rectF2.bottom = rectF2.top + (getBounds().height() / 2.0f);
            canvas.drawRoundRect(rectF2, rectF2.height() / 2.0f, rectF2.height() / 2.0f, getPaint());
        }
    }

    public BarShape(float width, float height, float lineSpacing, BarPattern barPattern) {
        super(new StringList(), width, new TextLayoutConfig(new text.path.FontSource("", ""), Paint.Align.LEFT));
        // The base constructor sets height to zero, so it is set here after super returns.
        size.height = height;
        style.lineSpacing = lineSpacing;
        this.pattern = barPattern;
        this.paint = kotlin.LazyKt.lazy(new FillPaintSupplier(this));
    }
}
