/*
 * Masked-family layout in one light font that never masks, because createItemWithMask always
 * returns plain text. It frames the lines with two bars.
 */
package app.fonts;

import app.media2.ListFactory;

import textlayout.TextLayoutConfig;

import render.BarShape;
import render.LabelElement;
import render.SingleLineText;

import text.path.StringList;

import java.util.ArrayList;
import java.util.List;

public final class SummerTextLayout extends MaskedTextLayout {

    public static final List<String> summerFonts = ListFactory.listOfSingle("font_summer_font_light");

    public SummerTextLayout() {
        super(summerFonts, defaultStyles);
        lineSpacing = .05f;
    }

    @Override
    public final LabelElement createItemWithMask(StringList text, MaskMode mode, float pageWidth, TextLayoutConfig config) {
        return new SingleLineText(text, pageWidth, config);
    }

    @Override
    public final List<LabelElement> createItems(ArrayList<StringList> lineWords, float textWidth) {
        final List<LabelElement> items = super.createItems(lineWords, textWidth);
        LabelElement e;

        // The thin bar goes first and the thicker one last. For a text width of 1000 they are 32
        // and 80 tall, and both count toward the layout height and spacing.
        e = new BarShape(textWidth, textWidth * .032f, 0, BarShape.BarPattern.longLine);
        e.updateLabels();
        items.add(0, e);
        e = new BarShape(textWidth, textWidth * .08f, 0, BarShape.BarPattern.longAndShortLine);
        e.updateLabels();
        items.add(e);
        return items;
    }
}
