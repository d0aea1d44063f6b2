/*
 * Specializes the Panton speech-bubble layout for the Gagalin font. It swaps in its own threshold
 * roll for the enabled flag and a length-dependent set of bubble styles. The parent createItem
 * calls both hooks for each line.
 */
package app.fonts;

import app.media2.ListFactory;

import random.ThresholdRoll;

import text.path.StringList;

import text.result.LayoutResult;

import java.util.List;

public final class GagalinFont extends PantonFont {
    public static final List<String> fontNames2 = ListFactory.singletonList("font_gagalin_regular");
    public static final List<TemplateStyle> normalStyles = ListFactory.listOf(new TemplateStyle[]{
        TemplateStyle.speechBubble3Style,
        TemplateStyle.speechBubble4Style
    });
    public static final List<TemplateStyle> wideStyles = ListFactory.listOf(new TemplateStyle[]{
        TemplateStyle.speechBubble3Style,
        TemplateStyle.speechBubble4Style,
        TemplateStyle.speechBubble5Style
    });
    public final ThresholdRoll sampler2 = new ThresholdRoll(3, 3);

    public GagalinFont() {
        super(fontNames2);
    }

    @Override
    public LayoutResult buildLayout(String text, long seed) {
        // The extra roll is seeded here, and the parent then seeds its own roll and style picker.
        sampler2.random.seed = seed;
        return super.buildLayout(text, seed);
    }

    @Override
    public final boolean shouldRandomize() {
        return sampler2.passesThreshold();
    }

    @Override
    public final List<TemplateStyle> stylesFor(StringList text) {
        // Short text gets the wider set. For example, a total length of 10 gives three candidate
        // bubbles, while 15 or more gives the two normal ones.
        return text.totalLength() < 15 ? wideStyles : normalStyles;
    }
}
