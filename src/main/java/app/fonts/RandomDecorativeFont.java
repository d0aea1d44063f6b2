/*
 * Lays out upper-cased text with a decorative image frame inserted before the line items and
 * another appended after them. For each line, fontFor picks a font based on the text's length.
 * createItem may then turn at most one line per layout into a two-image DualLabel; all other lines
 * become single-line text. buildLayout reseeds the threshold roll, the frame picker and the range
 * generator, and clears the per-layout flag. The same text and seed therefore give the same
 * frames, fonts and decorated line.
 */
package app.fonts;

import app.media2.ListFactory;
import app.media2.ShufflePicker;


import app.ranges.RangeSource;

import random.RangeRandom;
import random.ThresholdRoll;

import render.DecorativeFrame;
import render.DualLabel;
import render.LabelElement;
import render.SingleLineText;

import text.path.FontSource;
import text.path.ImageSizeCache;
import text.path.StringList;
import text.path.UppercaseMapper;

import textlayout.TextLayoutConfig;

import text.result.LayoutResult;

import timewarp.scan.video.timewarpscan.R;

import java.util.ArrayList;
import java.util.List;

public final class RandomDecorativeFont extends TextLayoutEngine {
    public static final List<String> permanentFonts = ListFactory.listOf(new String[]{
        "font_permanent_marker",
        "font_wolesbro",
        "font_wolesbro",
        "font_montserrat_light"
    });
    public static final List<String> montserratFonts = ListFactory.singletonList("font_montserrat_light");
    public static final List<String> wolesbroFonts = ListFactory.listOf(new String[]{
        "font_montserrat_light",
        "font_wolesbro"
    });
    public static final List<ImageSizeCache> assets = ListFactory.listOf(new ImageSizeCache[]{
        DecorativeFrame.DECORATIVE_01,
        DecorativeFrame.DECORATIVE_02,
        DecorativeFrame.DECORATIVE_05,
        DecorativeFrame.DECORATIVE_06
    });
    /**
     * Fraction of the line width passed to each frame; for a width of 320 this gives 20.
     */
    public final float spacing = 0.0625f;
    public final ThresholdRoll sampler = new ThresholdRoll(1, 1);
    public final ShufflePicker assetPicker = new ShufflePicker(assets);
    /**
     * Set once a DualLabel has been made in the current layout, and cleared at the start of each
     * buildLayout.
     */
    public boolean assetsChosen;
    /**
     * Yields the 0 or 1 that selects which drawable pair the DualLabel uses.
     */
    public final RangeRandom randomizer = new RangeRandom(new RangeSource(0, 1));

    public RandomDecorativeFont() {
        super(permanentFonts);
        this.lineSpacing = 0.033333335f;
    }

    @Override
    public FontSource fontFor(int index, StringList words) {
        ArrayList<FontSource> customFonts = new ArrayList<>();
        int length = words.totalLength();
        List<FontSource> fontSources = customFonts;
        // Short texts only use a subset of the fonts.
        if (length >= 0 && length <= 3) {
            for (FontSource source : this.fonts) {
                if (wolesbroFonts.contains(source.fontName)) {
                    customFonts.add(source);
                }
            }
        } else if (length == 4) {
            for (FontSource source : this.fonts) {
                if (montserratFonts.contains(source.fontName)) {
                    customFonts.add(source);
                }
            }
        } else {
            fontSources = ListFactory.toList(this.fonts);
        }
        return fontSources.get(index % fontSources.size());
    }

    @Override
    public LayoutResult buildLayout(String text, long seed) {
        this.sampler.random.seed = seed;
        this.assetPicker.reset(seed);
        this.randomizer.random.seed = seed;
        // Clearing the flag lets each new layout choose one decorated line again.
        this.assetsChosen = false;
        return super.buildLayout(text, seed);
    }

    @Override
    public String normalizeText(String text) {
        return super.normalizeText(text).toUpperCase();
    }

    @Override
    public ArrayList<StringList> adjustLines(ArrayList<StringList> lines) {
        lines.size();
        return lines;
    }

    @Override
    public List<LabelElement> createItems(ArrayList<StringList> lines, float lineWidth) {
        // The frames are inserted after the line items are built, so the first item is the left
        // frame and the last is the right one.
        List<LabelElement> items = super.createItems(lines, lineWidth);
        ImageSizeCache left = (ImageSizeCache) this.assetPicker.next();
        ImageSizeCache right = (ImageSizeCache) this.assetPicker.next();
        float e = this.spacing * lineWidth;
        DecorativeFrame leftFrame = new DecorativeFrame(lineWidth, e, left, false);
        leftFrame.updateLabels();
        DecorativeFrame rightFrame = new DecorativeFrame(lineWidth, e, right, false);
        rightFrame.updateLabels();
        ((ArrayList<LabelElement>) items).add(0, leftFrame);
        ((ArrayList<LabelElement>) items).add(rightFrame);
        return items;
    }

    @Override
    public LabelElement createItem(StringList text, int index, float lineWidth, TextLayoutConfig config) {
        // Wolesbro lines get a copy and Permanent Marker lines get an upper-case-mapped list.
        // Other fonts share the caller's list.
        StringList clone = text;
        String fontName = config.style.fontName;
        if ("font_wolesbro".equals(fontName)) {
            clone = text.copy();
        } else if ("font_permanent_marker".equals(fontName)) {
            UppercaseMapper mapper = new UppercaseMapper(text);
            clone = new StringList(text.size(), mapper);
        }
        LabelElement item;
        // At most one line per layout gets the decorative asset pair.
        if (!this.sampler.passesThreshold() && !this.assetsChosen) {
            this.assetsChosen = true;
            int v = this.randomizer.nextInRange();
            ImageSizeCache[] assetList;
            // 0 selects the decorative 03/04 drawables and 1 selects 07/08.
            if (v == 0) {
                assetList = new ImageSizeCache[]{
                    new ImageSizeCache(R.drawable.text_template_asset_decorative_03),
                    new ImageSizeCache(R.drawable.text_template_asset_decorative_04)
                };
            } else {
                if (v != 1) {
                    // Any value other than 0 or 1 aborts the layout.
                    throw new RuntimeException("RandomOutOfRange");
                }
                assetList = new ImageSizeCache[]{
                    new ImageSizeCache(R.drawable.text_template_asset_decorative_07),
                    new ImageSizeCache(R.drawable.text_template_asset_decorative_08)
                };
            }
            ImageSizeCache asset1 = assetList[0];
            ImageSizeCache asset2 = assetList[1];
            item = new DualLabel(clone, lineWidth, config, asset1, asset2);
        } else {
            item = new SingleLineText(clone, lineWidth, config);
        }
        return item;
    }
}
