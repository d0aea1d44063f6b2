/*
 * Lays out the first line of the frame as one label spanning the element's full width. It measures
 * the line's path bounds and scales them so the widths match. It then sets the element height to
 * the scaled text height plus the top and bottom padding, and returns one request whose rectangle
 * is offset down by the top padding. An empty frame yields an empty list and leaves the height as
 * it was.
 */
package render;

import android.graphics.Paint;

import app.media2.ListFactory;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionUtils;
import textlayout.TextLayoutConfig;
import textlayout.TextLayoutRequest;
import text.path.ScalableRect;
import text.path.StringList;
import text.path.TextPathMeasurer;

public class SingleLineText extends LabelElement {
    /**
     * FittedText reads this same object as its insets.
     */
    public ScalableRect padding = new ScalableRect();

    public SingleLineText(StringList frame, float reservedHeight, TextLayoutConfig style) {
        super(frame, reservedHeight, style);
    }

    @Override
    public List<TextLayoutRequest> createLabels() {
        // Only the first of the split lines is laid out.
        String line = CollectionUtils.firstOrNull(frame.splitIntoLines(1));

        if (line == null) return new ArrayList<>();

        TextPathMeasurer textPathMeasurer = new TextPathMeasurer(style.style);
        ScalableRect pathBounds = new ScalableRect();
        textPathMeasurer.measureText(line, pathBounds, Paint.Align.LEFT);

        // scale the measured text to the full available width
        float scaledHeight = copyBounds().width() / pathBounds.width();
        // Scales both axes by the width ratio; e.g. a 100-wide path in a 500-wide element scales
        // by 5.
        pathBounds.scale(scaledHeight);

        size.height = pathBounds.height() + padding.top + padding.bottom;

        ScalableRect rect = ScalableRect.copyOf(copyBounds());
        // The rect keeps the full padded height even after the top offset.
        rect.setHeight(size.height);
        rect.offset(0, padding.top); // padding top applied here

        return ListFactory.toList(new TextLayoutRequest[]{new TextLayoutRequest(line, rect, style.style, true, createPaint(style.style))});
    }
}
