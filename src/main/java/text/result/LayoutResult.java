/*
 * Carries a finished template layout from layout to drawing. The fields are final, but the
 * constructor stores the given list and objects as they are, so they stay shared with the caller.
 */
package text.result;

import java.util.List;

import render.LabelElement;
import text.layout.LayoutAdjuster;
import text.path.ScalableRect;
import text.path.SizeF2;

/** A laid-out text template: its lines (labels, top to bottom), the page padding and line spacing, overlay and size. */
public final class LayoutResult {
    public final ScalableRect padding;
    public final float lineSpacing;
    /**
     * Order matters: drawing stacks the lines from the top in list order.
     */
    public final List<LabelElement> labels;
    /**
     * May be null; TextLayoutBuilder then draws only the lines.
     */
    public final LayoutAdjuster overlay;
    public final SizeF2 size;

    public LayoutResult(ScalableRect padding, float lineSpacing, List<LabelElement> labels, LayoutAdjuster overlay, SizeF2 size) {
        this.padding = padding;
        this.lineSpacing = lineSpacing;
        this.labels = labels;
        this.overlay = overlay;
        this.size = size;
    }
}
