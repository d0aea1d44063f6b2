/*
 * Uppercase masked-family layout with no padding, wider line spacing, fonts alternating by line
 * and its own line-count rules. Its createItem always builds a plain SingleLineText.
 */
package app.fonts;

import app.media2.ListFactory;

import textlayout.TextLayoutConfig;

import render.LabelElement;
import render.SingleLineText;

import text.path.FontSource;
import text.path.StringList;

import text.result.FontStyle;

import java.util.List;

public class HandycheeraTextLayout extends MaskedTextLayout {

    public static final List<String> handycheeraFonts = ListFactory.listOf(new String[]{"font_handycheera_regular", "font_rasa_regular"});

    public static final List<FontStyle> handycheeraStyles = ListFactory.listOf(new FontStyle[]{FontStyle.THIRD, FontStyle.FOURTH});

    public HandycheeraTextLayout() {
        super(handycheeraFonts, handycheeraStyles);
        setPadding(0, 0, 0, 0);
        lineSpacing = 1 / 30f;
    }

    public HandycheeraTextLayout(List<String> _fonts, List<FontStyle> _styles) {
        super(_fonts, _styles);
        setPadding(0, 0, 0, 0);
        lineSpacing = 1 / 30f;
    }

    @Override
    public LabelElement createItem(StringList text, int lineNumber, float pageWidth, TextLayoutConfig config) {
        final FontSource font = config.style;

        // Lines in these two fonts get a copy of the StringList instead of the list held in the
        // layout's lines.
        if ("font_handycheera_regular".equals(font.fontName) || "font_amberlight".equals(font.fontName)) {
            text = text.copy();
        }

        return new SingleLineText(text, pageWidth, config);
    }

    // Fonts alternate line by line
    @Override
    public final FontSource fontFor(int i, StringList list) {
        return fonts[i % fonts.length];
    }

    @Override
    public final int getMaxLineCount(StringList words) {
        // About one line per five characters, at least one: 23 characters allow at most 4 lines.
        return Math.max(words.totalLength() / 5, 1);
    }

    @Override
    public final int getInitialLineCount(StringList words) {
        // Seventy percent of the engine default, truncated: 9 words give 3 times 0.7 = 2.1, so 2
        // lines.
        return Math.max((int) ((int) Math.ceil(Math.sqrt(words.size())) * .7f), 1);
    }
}
