/*
 * Uppercase layout that turns some lines into masked labels drawn over a style icon, allowing at
 * most one such label per layout. buildLayout seeds the two range generators and the style cycler
 * and clears maskUsed, then the base engine calls createItem for each line. createItem uses a
 * random draw to choose a three-part, masked or single-line item. Every masked request goes
 * through createItemWithMask, which enforces the one-mask limit, and subclasses override it or
 * createItem to change or disable masking.
 */
package app.fonts;

import android.graphics.Paint;

import app.font2.FontCatalog;

import app.media2.CyclePicker;
import app.media2.ListFactory;

import textlayout.TextLayoutConfig;

import random.RangeRandom;

import app.ranges.RangeSource;

import render.LabelElement;
import render.MaskedLabel;
import render.SingleLineText;
import render.ThreePartText;

import text.path.FontSource;
import text.path.ImageSizeCache;
import text.path.ScalableRect;
import text.path.StringList;

import text.result.FontStyle;
import text.result.LayoutResult;

import java.util.List;

public class MaskedTextLayout extends TextLayoutEngine {

    public static final List<FontStyle> defaultStyles = ListFactory.listOf(new FontStyle[]{FontStyle.FIRST, FontStyle.SECOND});
    public static final List<String> defaultFonts = ListFactory.listOfSingle("font_campton_bold");
    public final RangeRandom primaryRandom;
    public final RangeRandom secondaryRandom;
    public final CyclePicker<FontStyle> styleCycler;
    public List<FontStyle> styles;
    /**
     * Set by the first masked label and reset in buildLayout; once it is true, later mask requests
     * fall back to plain text.
     */
    public boolean maskUsed;

    public MaskedTextLayout(List<String> _fonts, List<FontStyle> _styles) {
        super(_fonts);
        styles = _styles;
        setPadding(0, 0, 0, 0);
        lineSpacing = .008333334f;
        primaryRandom = new RangeRandom(new RangeSource(0, 2));
        secondaryRandom = new RangeRandom(new RangeSource(0, 3));
        // Cycles through the styles passed to the constructor, taking one entry per masked label.
        styleCycler = new CyclePicker<>(styles);
    }

    @Override
    public final String normalizeText(String text) {
        return super.normalizeText(text).toUpperCase();
    }

    @Override
    public LayoutResult buildLayout(String text, long seed) {
        primaryRandom.random.seed = seed;
        secondaryRandom.random.seed = seed;
        styleCycler.seed(seed);
        maskUsed = false;

        return super.buildLayout(text, seed);
    }

    @Override
    public LabelElement createItem(StringList text, int lineNumber, float pageWidth, TextLayoutConfig config) {
        MaskMode mode = MaskMode.masked;
        int randomProp;

        // A three-part item needs at least three words, with the first and last word longer than
        // one character; other lines use the three-way draw.
        if (text.size() >= 3 && text.get(0).length() > 1 && text.get(text.size() - 1).length() > 1) {
            randomProp = secondaryRandom.nextInRange();
            switch (randomProp) {
                case 0:
                    return new ThreePartText(text, pageWidth, config, 2);

                case 1:
                    return new ThreePartText(text, pageWidth, config, 1);

                case 2:
                    return createItemWithMask(text, mode, pageWidth, config);

                case 3:
                    return new SingleLineText(text, pageWidth, config);
            }
        } else {
            randomProp = primaryRandom.nextInRange();
            // Only 0 keeps the mask; 1 and 2 give plain text.
            switch (randomProp) {
                case 1:
                case 2:
                    mode = MaskMode.noMask;
                    break;
                case 0:
                    break;
                default:
                    throw new RuntimeException("Random out of range");
            }

            return createItemWithMask(text, mode, pageWidth, config);
        }

        throw new RuntimeException("Random out of range");
    }

    public LabelElement createItemWithMask(StringList text, MaskMode mode, float pageWidth, TextLayoutConfig config) {
        // Only one masked line per layout
        if (maskUsed) {
            mode = MaskMode.noMask;
        }

        switch (mode) {
            case noMask:
                return new SingleLineText(text, pageWidth, config);

            case masked:
                maskUsed = true;
                FontStyle style = styleCycler.pick();
                FontSource font = FontCatalog.findFont(style.fontName);
                // The masked label ignores the incoming config: its font comes from the cycled
                // style and its alignment is always centered.
                TextLayoutConfig entryConfig = new TextLayoutConfig(font, Paint.Align.CENTER);
                ImageSizeCache background = style.icon;
                // The padding is copied before scaling so the style's shared padding stays
                // unchanged.
                ScalableRect p = ScalableRect.copyOf(style.padding);
                p.scale(pageWidth);

                return new MaskedLabel(text, pageWidth, entryConfig, background, p, null);
        }

        throw new RuntimeException();
    }

    public enum MaskMode {
        noMask,
        masked,
    }
}
