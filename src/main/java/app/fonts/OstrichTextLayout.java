package app.fonts;

import app.media2.ListFactory;

import textlayout.TextLayoutConfig;

import render.LabelElement;
import render.SingleLineText;

import text.path.FontSource;
import text.path.StringList;

import java.util.List;

/**
 * Masked layout that never masks and keeps a single heavy sans font for the whole text.
 */
public final class OstrichTextLayout extends MaskedTextLayout {

    public static final List<String> ostrichFonts = ListFactory.listOf(new String[]{"font_ostrich_sans_heavy", "font_ostrich_sans_bold",
            "font_ostrich_sans_black"});
    public FontSource cachedTypeface;

    public OstrichTextLayout() {
        super(ostrichFonts, defaultStyles);
        lineSpacing = .03f;
    }

    @Override
    public final LabelElement createItemWithMask(StringList text, MaskMode mode, float pageWidth, TextLayoutConfig config) {
        return new SingleLineText(text, pageWidth, config);
    }

    // The first picked font is used for every line
    @Override
    public final FontSource fontFor(int i, StringList list) {
        // The cache is refreshed at the first line, so each layout picks its own font
        // from its seed.
        if (null == cachedTypeface || i == 0) {
            cachedTypeface = super.fontFor(i, list);
        }

        return cachedTypeface;
    }
}
