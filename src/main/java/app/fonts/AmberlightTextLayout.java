/*
 * Handycheera-style layout that puts a rotating decorative frame first and may turn one short line
 * into a masked label. buildLayout seeds the frame cycler and the mask roll before the inherited
 * chain seeds its own generators and resets maskUsed. createItems then adds the frame ahead of the
 * line items, and createItem chooses the masked path or the plain path.
 */
package app.fonts;

import app.media2.CyclePicker;
import app.media2.ListFactory;

import app.font2.FontCatalog;

import textlayout.TextLayoutConfig;

import random.ThresholdRoll;

import render.DecorativeFrame;
import render.LabelElement;

import text.path.ImageSizeCache;
import text.path.StringList;

import text.result.LayoutResult;

import java.util.ArrayList;
import java.util.List;

public final class AmberlightTextLayout extends HandycheeraTextLayout {

    public static final List<String> amberFonts = ListFactory.listOf(new String[]{"font_amberlight", "font_rasa_regular"});

    public static final List<ImageSizeCache> amberBackgrounds = ListFactory.listOf(new ImageSizeCache[]{DecorativeFrame.CELEBRATE_03,
            DecorativeFrame.CELEBRATE_04, DecorativeFrame.CELEBRATE_05});
    public final CyclePicker<ImageSizeCache> backgroundCycler;
    public final ThresholdRoll backgroundRandom;

    public AmberlightTextLayout() {
        super(amberFonts, handycheeraStyles);
        setPadding(0, 0, 0, 0);
        backgroundCycler = new CyclePicker<>(amberBackgrounds);
        backgroundRandom = new ThresholdRoll(2, 1);
    }

    @Override
    public final LayoutResult buildLayout(String text, long seed) {
        backgroundCycler.seed(seed);
        backgroundRandom.random.seed = seed;

        return super.buildLayout(text, seed);
    }

    @Override
    public final LabelElement createItem(StringList text, int lineNumber, float pageWidth, TextLayoutConfig config) {
        final int textLength = text.totalLength();

        // Lines under 4 characters switch to the Rasa font. This only affects the plain path,
        // because createItemWithMask builds its own config from the picked style.
        if (textLength < 4) {
            config.style = FontCatalog.findFont("font_rasa_regular");
        }

        // Rolled for every line before the other tests, so the roll sequence does not depend on
        // length or maskUsed.
        final boolean shadowed = backgroundRandom.passesThreshold();
        final boolean casual = textLength < 13 && !maskUsed && shadowed;

        if (casual) {
            return createItemWithMask(text, MaskMode.masked, pageWidth, config);
        }

        return super.createItem(text, lineNumber, pageWidth, config);
    }

    @Override
    public final List<LabelElement> createItems(ArrayList<StringList> lineWords, final float textWidth) {
        final ImageSizeCache asset = backgroundCycler.pick();
        // The frame is as wide as the text and half as tall, e.g. 1000 by 500, and its height
        // counts toward the layout height.
        LabelElement backgroundLabel = new DecorativeFrame(textWidth, textWidth * .5f, asset, true);
        backgroundLabel.updateLabels();
        final List<LabelElement> items = super.createItems(lineWords, textWidth);
        items.add(0, backgroundLabel);

        return items;
    }
}
