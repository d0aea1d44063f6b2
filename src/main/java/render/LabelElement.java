/*
 * Base for elements drawn as scaled text labels in a box whose width is given and whose height
 * starts at zero. updateLabels stores the subclass's createLabels result, and drawLabels paints
 * each stored request scaled into the rectangle from getLabelRect. Until updateLabels runs the
 * list is empty and nothing is drawn. drawBackground and drawForeground are empty hooks for
 * subclasses.
 */
package render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.util.Iterator;
import java.util.List;

import textlayout.TextLayoutConfig;
import textlayout.TextLayoutRequest;
import text.path.FontSource;
import text.path.ScalableRect;
import text.path.SizeF2;
import text.path.StringList;
import text.path.TextPathMeasurer;
import kotlin.collections.CollectionsKt;

public abstract class LabelElement {
    public final StringList frame;
    public final TextLayoutConfig style;
    public List<TextLayoutRequest> labels;
    public final SizeF2 size;

    public LabelElement(StringList frame, float width, TextLayoutConfig style) {
        super();
        this.frame = frame;
        this.style = style;
        size = new SizeF2(width, 0);
        labels = CollectionsKt.emptyList();
    }

    /**
     * Returns a fresh rectangle from the origin to size on each call, so callers may change it
     * without affecting the element.
     */
    public final ScalableRect getBounds() {
        SizeF2 size1 = this.size;
        float width = size1.width;
        float height = size1.height;
        ScalableRect rectF = new ScalableRect();
        rectF.set(0.0f, 0.0f, width, height);
        return rectF;
    }

    public final TextPaint createPaint(FontSource fontSource) {
        TextPaint paint = new TextPaint();
        paint.setTypeface(fontSource.loadTypeface());
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        TextPaint paint2 = paint;
        // The text size is fixed at 1000, the alignment comes from style and the colour from
        // style.lineCount.
        paint2.setTextSize(1000.0f);
        paint2.setTextAlign(style.align);
        paint2.setColor(style.lineCount);
        return paint2;
    }

    public void drawBackground(Canvas canvas) {
    }

    public void drawLabels(Canvas canvas) {
        Iterator<TextLayoutRequest> iterator = this.labels.iterator();
        while (iterator.hasNext()) {
            TextLayoutRequest request = iterator.next();
            // The colour is reapplied on every draw, so changes to style.lineCount made after
            // layout still take effect.
            request.paint.setColor(style.lineCount);
            canvas.save();
            String text = request.text;
            Paint paint = request.paint;
            RectF target = getLabelRect(request);
            boolean truncate = request.truncate;
            canvas.save();
            Typeface typeface = paint.getTypeface();
            TextPathMeasurer measurer = new TextPathMeasurer(typeface);
            Paint.Align textAlign = paint.getTextAlign();
            ScalableRect measured = new ScalableRect();
            measurer.measureText(text, measured, textAlign);
            // scale the measured text so that it fills the target width
            float scale = target.width() / measured.width();
            // Translation comes before scaling, so target.left and target.top are in canvas units;
            // e.g. a target 200 wide over text measured 1000 wide scales by 0.2.
            canvas.translate(target.left, target.top);
            canvas.scale(scale, scale);
            // With truncate, the measured box is shifted in unscaled text units so its top-left
            // corner meets the target corner; otherwise the text origin sits there.
            if (truncate) {
                canvas.translate(-measured.left, -measured.top);
            }
            canvas.drawText(text, 0.0f, 0.0f, paint);
            canvas.restore();
            canvas.restore();
        }
    }

    public void drawForeground(Canvas canvas) {
    }

    public ScalableRect getLabelRect(TextLayoutRequest textLayoutRequest) {
        // The default label rect is a copy of the request's font rectangle; MaskedLabel overrides
        // it.
        return ScalableRect.copyOf(textLayoutRequest.font);
    }

    public abstract List<TextLayoutRequest> createLabels();

    public ScalableRect copyBounds() {
        return ScalableRect.copyOf(getBounds());
    }

    public final void updateLabels() {
        labels = createLabels();
    }
}
