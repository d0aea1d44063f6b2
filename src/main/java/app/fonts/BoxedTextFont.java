/*
 * Lays out upper-cased Campton Bold text between two bar shapes, one inserted before the line
 * items and one appended after them. The bar patterns are drawn from a seeded picker that
 * buildLayout resets, so the pair of patterns follows from the seed passed in. Each line is a
 * single-line text label.
 */
package app.fonts;

import app.media2.ListFactory;
import app.media2.SeededPicker;

import render.BarShape;
import render.LabelElement;
import render.SingleLineText;

import text.path.StringList;

import textlayout.TextLayoutConfig;

import text.result.LayoutResult;

import java.util.ArrayList;
import java.util.List;

public final class BoxedTextFont extends TextLayoutEngine {
    public static final List<String> fontNames = ListFactory.singletonList("font_campton_bold");
    public final SeededPicker shapeChooser;

    public BoxedTextFont() {
        super(fontNames);
        this.lineSpacing = 0.02f;
        setPadding(0.0f, 0.1f, 0.0f, 0.0f);
        // Four candidate patterns; two draws per createItems call choose the top and the bottom
        // bar.
        this.shapeChooser = new SeededPicker(new BarShape.BarPattern[]{BarShape.BarPattern.rect, BarShape.BarPattern.doubleRect, BarShape.BarPattern.doubleRectFirstPunctuated, BarShape.BarPattern.doubleRectSecondPunctuated});
    }

    @Override
    public LayoutResult buildLayout(String text, long seed) {
        // The reset comes before delegating, so every draw made later in this layout starts from
        // the given seed.
        this.shapeChooser.reset(seed);
        return super.buildLayout(text, seed);
    }

    @Override
    public List<LabelElement> createItems(ArrayList<StringList> lines, float lineWidth) {
        BarShape.BarPattern pattern1 = (BarShape.BarPattern) this.shapeChooser.next();
        BarShape.BarPattern pattern2 = (BarShape.BarPattern) this.shapeChooser.next();
        // Both bars span the full line width and share the same 30 and -0.1 arguments; only the
        // pattern differs.
        BarShape shape1 = new BarShape(lineWidth, 30f, -0.1f, pattern1);
        shape1.updateLabels();
        BarShape shape2 = new BarShape(lineWidth, 30f, -0.1f, pattern2);
        shape2.updateLabels();
        // The casts below need the base to return an ArrayList; any other List type would throw
        // ClassCastException.
        List<LabelElement> items = super.createItems(lines, lineWidth);
        // Bars go above and below the text lines.
        ((ArrayList<LabelElement>) items).add(0, shape1);
        ((ArrayList<LabelElement>) items).add(shape2);
        return items;
    }

    @Override
    public String normalizeText(String text) {
        return super.normalizeText(text).toUpperCase();
    }


    @Override
    public LabelElement createItem(StringList text, int index, float lineWidth, TextLayoutConfig config) {
        SingleLineText label = new SingleLineText(text, lineWidth, config);
        // This change is made on the shared config after the label has been built from it.
        config.lineSpacing = -0.1f;
        return label;
    }
}
