/*
 * Lays out one string so it fills the element's bounds. getLabelRect builds a size-1000 TextPaint
 * on the shared TextLayout from paintLazy and splits the text at newlines. It may search for a
 * wrap width whose aspect ratio matches the inset area, then scales and places the result.
 * createLabels wraps the first frame string in one request, sizes it through getLabelRect and may
 * change size.height. drawLabels calls getLabelRect again for each label, then draws the layout's
 * line ranges with a canvas scale that maps the laid-out bounds into that rectangle.
 */
package render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import app.media2.ListFactory;

import java.util.List;

import lazy.LazyFactory;
import kotlin.Lazy;
import textlayout.TextLayoutConfig;
import textlayout.TextLayoutRequest;
import text.path.FontSource;
import text.path.ImageSizeCache;
import text.path.ScalableRect;
import text.path.StringList;
import app.font2.TextLayout;

public final class FittedText extends MaskedLabel {
    /**
     * Created on first use by DefaultOptionsSupplier and cast to TextLayout in getTextState; every
     * layout and drawing step mutates this one instance.
     */
    public final Lazy paintLazy;
    public boolean includePadding;
    public boolean centerVertically;
    public float scaleFactor;
    public float minHeight;
    /**
     * Read only for CENTER alignment when centerVertically is false, where it shifts the top by
     * this fraction of the box height.
     */
    public float verticalBias = 0f;
    /** The label padding (SingleLineText.padding) the fitting reads as its insets. */
    public final ScalableRect insets = padding;
    /** Draws the text with a soft drop shadow. */
    public boolean shadowed;

    public FittedText(StringList frame, float reservedHeight, TextLayoutConfig style, ImageSizeCache maskAsset, ScalableRect maskInsets, Rect maskBounds,
                      boolean includePadding, float scaleFactor, float minHeight, boolean centerVertically) {
        super(frame, reservedHeight, style, maskAsset, maskInsets, maskBounds);

        this.includePadding = includePadding;
        this.scaleFactor = scaleFactor;
        this.minHeight = minHeight;
        this.centerVertically = centerVertically;

        paintLazy = LazyFactory.lazy(DefaultOptionsSupplier.INSTANCE);
    }

    @Override
    public final List<TextLayoutRequest> createLabels() {
        // requestBounds is later set to the fitted rectangle returned by getLabelRect.
        ScalableRect requestBounds = copyBounds();
        // Only frame.get(0) is laid out here; later strings in the frame are not turned into
        // requests.
        TextLayoutRequest request = new TextLayoutRequest(frame.get(0), requestBounds, style.style, false, createPaint(style.style));

        ScalableRect labelRect = getLabelRect(request);
        requestBounds.set(labelRect);

        // The height is rebuilt from the text when padding is included or no real height was
        // reserved (at most 1); otherwise the reserved height stays. Either way it is then raised
        // to minHeight.
        if (includePadding || size.height <= 1)
            size.height = labelRect.height() + insets.top + insets.bottom;

        size.height = Math.max(size.height, minHeight);

        return ListFactory.toList(new TextLayoutRequest[]{request});
    }

    @Override
    public final void drawLabels(Canvas canvas) {
        for (TextLayoutRequest label : labels) {
            ScalableRect labelRect = getLabelRect(label);

            TextLayout textState = getTextState();
            ScalableRect bounds = new ScalableRect();
            textState.fillBounds(bounds);

            // Uniform scale that fits the layout bounds into labelRect; e.g. bounds of 2000x1000
            // in a 200x150 rect give min(0.1, 0.15) = 0.1.
            float scale = Math.min(labelRect.width()/bounds.width(), labelRect.height()/bounds.height());

            canvas.save();
            canvas.translate(labelRect.left, labelRect.top);
            canvas.scale(scale, scale);

            // This translation follows the scale, so bounds.left and bounds.top act in layout
            // units, the size-1000 text space.
            canvas.translate(bounds.left, bounds.top);
            TextLayout l = getTextState();
            if (shadowed) {
                // Set on the shared paint; getLabelRect installs a fresh TextPaint on each call.
                l.paint.setShadowLayer(24f, 0f, 12f, 0x66000000);
            }

            float x = 0;
            // The x anchor follows the paint's alignment so each line aligns within maxWidth: 0
            // for LEFT, half for CENTER, the full width for RIGHT.
            switch (l.paint.getTextAlign()) {
                case LEFT: x = 0; break;
                case CENTER: x = l.maxWidth/2; break;
                case RIGHT: x = l.maxWidth; break;
                default: throw new RuntimeException("Paint has not Align align");
            }

            float y = 0;

            Paint.FontMetrics fontMetrics = l.fontMetrics;
            if (fontMetrics == null) {
                fontMetrics = l.paint.getFontMetrics();
                l.fontMetrics = fontMetrics;
            }

            // Lines are spaced by the full top-to-bottom metric height.
            float lineHeight = fontMetrics.bottom - fontMetrics.top;
            int lineCount = l.lineRanges.length;
            for (int i=0; i<lineCount; i++) {
                // A start of -1 marks the end of the used ranges.
                if (l.lineRanges[i][0]==-1) break;
                int start = l.lineRanges[i][0];

                int end = Math.min(l.lineRanges[i][1], l.text.length());
                // drop a trailing whitespace or control character
                if (end > 1 && l.text.charAt(end-1) <= ' ') {
                    end--;
                }

                if (i==0) {
                    fontMetrics = l.fontMetrics;
                    if (fontMetrics == null) {
                        fontMetrics = l.paint.getFontMetrics();
                        l.fontMetrics = fontMetrics;
                    }
                    // fontMetrics.top is negative, so the first baseline lands at -top and the
                    // tallest glyph top sits at y = 0.
                    y -= fontMetrics.top;
                }
                // Empty ranges draw nothing but still advance y by one line.
                if (end > start)
                    canvas.drawText(l.text, start, end, x, y, l.paint);
                y += lineHeight;
            }

            canvas.restore();
        }
    }

    @Override
    public final ScalableRect getLabelRect(TextLayoutRequest request) {
        // outputRect takes only the horizontal insets; its top and height are set below from the
        // fitted size.
        ScalableRect outputRect = ScalableRect.copyOf(getBounds());
        outputRect.left += insets.left;
        outputRect.right -= insets.right;

        // rect is the fully inset area the text must fit into.
        ScalableRect rect = ScalableRect.copyOf(getBounds());

        rect.top += insets.top;
        rect.left += insets.left;
        rect.right -= insets.right;
        rect.bottom -= insets.bottom;

        TextLayout l = getTextState();
        String text = request.text;
        FontSource font = request.style;
        TextPaint paint = new TextPaint();
        paint.setTypeface(font.loadTypeface());
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setTextAlign(Paint.Align.LEFT);
        // The alignment that remains is style.align.
        paint.setTextAlign(style.align);
        // Text is measured at size 1000 and scaled later, so all layout widths are in that unit.
        paint.setTextSize(1000.0F);
        paint.setColor(style.lineCount);
        l.text = text;
        // Cleared so the draw pass reads metrics from the new paint.
        l.fontMetrics = null;
        l.paint = paint;

        // split the text at line breaks into [start, end) ranges, terminated by -1
        int lineStart = 0;
        int lineIndex = 0;
        for (int i = 0; i < l.text.length(); i++) {
            if (l.text.charAt(i) == '\n') {
                // growRanges runs whenever the next index would pass the end of the array.
                int[][] ranges = l.breakpoints;
                if (lineIndex >= ranges.length) {
                    l.breakpoints = TextLayout.growRanges(ranges);
                }
                l.breakpoints[lineIndex][0] = lineStart;
                l.breakpoints[lineIndex][1] = i;
                lineStart = i + 1;
                lineIndex++;
            }
        }
        // Text after the last newline forms a final range; text ending in a newline adds none, and
        // empty text leaves only the terminator.
        if (lineStart < l.text.length()) {
            if (lineIndex >= l.breakpoints.length) l.breakpoints = TextLayout.growRanges(l.breakpoints);
            l.breakpoints[lineIndex][0] = lineStart;
            l.breakpoints[lineIndex][1] = l.text.length();
            lineIndex++;
        }
        // Room for the -1 terminator is ensured the same way.
        if (lineIndex >= l.breakpoints.length) l.breakpoints = TextLayout.growRanges(l.breakpoints);
        l.breakpoints[lineIndex][0] = -1;

        l.maxWidth = l.computeMaxLineWidth();
        l.layoutLines();
        // Target width-to-height ratio of the inset area, 0 when either side is zero; e.g. 400x100
        // gives 4.
        float arTarget = (float) (rect.width() != 0f && rect.height() != 0f ? ((double) rect.width() / rect.height()) : 0.0);

        // The wrap search runs only with a real height and when padding is not included in the
        // fit.
        if (rect.height() > 1 && !includePadding) {
            l = getTextState();
            // Only text that can wrap (keepWords set, or a space inside the trimmed text) is
            // searched; other text takes the widest line as its width.
            if (l.keepWords || l.text.trim().contains(" ")) {
                // binary search for the wrap width whose aspect ratio matches the target
                int breakWidth = l.measureText(l.text, 0, l.text.length());
                int mid = breakWidth - 1;
                int min = 0;
                int max = mid << 1;
                while (true) {
                    if (min > max) {
                        breakWidth = mid;
                        break;
                    }
                    // Midpoint written as min plus half the span.
                    int probe = ((max - min) >> 1) + min;
                    l.maxWidth = probe;
                    l.layoutLines();
                    // Aspect ratio of the probe width over the height from getLineHeight after
                    // relayout.
                    float ar = probe / l.getLineHeight();
                    // Layout too wide: lower max and keep it as the fallback width.
                    if (arTarget < ar) {
                        max = probe - 1;
                        mid = max;
                    } else if (arTarget <= ar) {
                        breakWidth = probe - 1;
                        break;
                    } else {
                        // Layout too tall: raise min, and stop once it reaches the single-line
                        // width, which then stays in breakWidth.
                        min = probe + 1;
                        if (min >= breakWidth) {
                            break;
                        }
                    }
                }

                // The +1 undoes the -1 stored on an exact match, so a match at probe 300 relays
                // out with maxWidth 300.
                l.maxWidth = breakWidth + 1;
                l.layoutLines();
            } else {
                l.maxWidth = Math.min(l.computeMaxLineWidth(), Integer.MAX_VALUE);
            }
        }

        ScalableRect bounds = new ScalableRect();
        l = getTextState();
        l.fillBounds(bounds);

        float widthScale = rect.width() / bounds.width();
        float heightScale = rect.height() / bounds.height();
        // Uses the smaller axis ratio unless heightScale is not positive, then width alone; e.g.
        // rect 400x100, bounds 2000x1000 and scaleFactor 1 give min(0.2, 0.1) = 0.1.
        float s = scaleFactor * (heightScale > 0 ? Math.min(widthScale, heightScale) : widthScale);

        // dim holds the fitted width, the fitted height and the scale.
        float[] dim = new float[]{bounds.width() * s, bounds.height() * s, s};

        float boxHeight;
        // With includePadding the top and bottom insets count toward the box used for vertical
        // placement.
        if (includePadding) {
            boxHeight = insets.top + dim[1] + insets.bottom;
        } else {
            boxHeight = dim[1];
        }

        if (centerVertically) {
            // Centers the box in the full bounds height, then moves it down by the top inset.
            outputRect.top = ((getBounds().height() - boxHeight)/ 2f) + insets.top;
        } else {
            switch (style.align) {
                case LEFT:
                    // LEFT puts the box near the bottom: bounds height minus box height minus the
                    // top inset.
                    outputRect.top = getBounds().height() - boxHeight - insets.top;
                    break;
                case CENTER:
                    float yAddon = ((getBounds().height() - boxHeight)/ 2f);

                    outputRect.top = verticalBias * boxHeight + yAddon;

                    // Centers the fitted width within the horizontally inset span.
                    outputRect.left += (outputRect.width() - dim[0]) / 2f;
                    break;
                case RIGHT:
                    outputRect.top = insets.top;
                    // RIGHT pins the box to the top inset and the right inset edge.
                    outputRect.left = outputRect.right - dim[0];
                    break;
                default:
                    break;

            }
        }

        // Width and height always come out as the fitted size; only the origin depends on the
        // branch taken.
        outputRect.right = outputRect.left + dim[0];
        outputRect.setHeight(dim[1]);

        return outputRect;
    }

    public final TextLayout getTextState() {
        return (TextLayout) paintLazy.getValue();
    }
}
