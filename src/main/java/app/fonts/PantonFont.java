/*
 * Lays out left-aligned text as fitted speech-bubble labels. For each line createItem asks
 * stylesFor for candidate styles and picks one with a seeded LCG. It sets the label's enabled flag
 * from shouldRandomize. Subclasses change behaviour only through those two hooks, because
 * createItem, pickAlignment and isRandomAlignment are final. buildLayout seeds the roll and the
 * picker before the base layout runs.
 */
package app.fonts;

import android.graphics.Paint;

import app.media2.ListFactory;

import random.LcgRandom;
import random.ThresholdRoll;

import render.FittedText;
import render.LabelElement;

import text.path.StringList;

import textlayout.TextLayoutConfig;

import text.result.LayoutResult;

import java.util.List;

public class PantonFont extends AlignedTextLayout {
    public static final List<String> fontNames = ListFactory.listOf(new String[]{
        "font_panton_black_caps",
        "font_panton_light_caps",
        "font_panton_black_italic_caps",
        "font_panton_light_italic_caps"
    });
    public static final List<TemplateStyle> styles = ListFactory.listOf(new TemplateStyle[]{
        TemplateStyle.speechBubbleSmall2Style,
        TemplateStyle.speechBubbleSmallStyle
    });
    public final ThresholdRoll sampler = new ThresholdRoll(2, 2);
    public final LcgRandom picker = new LcgRandom();

    /**
     * Lets subclasses supply their own font list while keeping this layout logic.
     */
    public PantonFont(List<String> fonts) {
        super(fonts);
    }

    public PantonFont() {
        super(fontNames);
    }

    /**
     * Overridable hook; the default uses this class's 2,2 threshold roll.
     */
    public boolean shouldRandomize() {
        return sampler.passesThreshold();
    }

    /**
     * Overridable hook; the default ignores the text and offers the two small bubbles.
     */
    public List<TemplateStyle> stylesFor(StringList text) {
        return styles;
    }

    @Override
    public final Paint.Align pickAlignment() {
        return Paint.Align.LEFT;
    }

    @Override
    public LayoutResult buildLayout(String text, long seed) {
        // Seeding both sources first makes the style choices and enabled flags reproducible for a
        // given seed.
        sampler.random.seed = seed;
        picker.seed = seed;
        return super.buildLayout(text, seed);
    }

    @Override
    public final boolean isRandomAlignment() {
        return false;
    }

    @Override
    public final LabelElement createItem(StringList text, int index, float lineWidth, TextLayoutConfig config) {
        config.align = Paint.Align.LEFT;
        List<TemplateStyle> candidates = stylesFor(text);
        // The returned value is used as an index, so it must fall in 0..size-1. With the two
        // default styles that means 0 or 1.
        TemplateStyle style = candidates.get(picker.nextInt(candidates.size()));
        // The last size argument is the style's ratio scaled by the line width, so bubble
        // proportions grow with the line.
        FittedText label = new FittedText(text, lineWidth, config, style.asset, style.scaledPadding(lineWidth), style.bounds, style.enabled, 1f, style.ratio * lineWidth, true);
        label.enabled = shouldRandomize();
        return label;
    }
}
