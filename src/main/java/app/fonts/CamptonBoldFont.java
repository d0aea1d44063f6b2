/*
 * Lays out text as centered badges. Each line takes the next of four badge styles from a shuffle
 * picker and gets a square size. Its enabled flag comes from a threshold roll. buildLayout reseeds
 * both the picker and the roll before the base layout runs, so the same seed gives the same styles
 * and flags.
 */
package app.fonts;

import android.graphics.Paint;

import app.media2.ListFactory;
import app.media2.ShufflePicker;

import random.ThresholdRoll;

import render.FittedText;
import render.LabelElement;

import text.path.StringList;

import textlayout.TextLayoutConfig;

import text.result.LayoutResult;

import java.util.List;

public final class CamptonBoldFont extends AlignedTextLayout {
    public static final List<String> fontNames = ListFactory.singletonList("font_campton_bold");
    public static final List<TemplateStyle> styles = ListFactory.listOf(new TemplateStyle[]{
        TemplateStyle.badge1Style,
        TemplateStyle.badge2Style,
        TemplateStyle.badge3Style,
        TemplateStyle.badge4Style
    });
    public final ShufflePicker randomizer = new ShufflePicker(styles);
    public final ThresholdRoll sampler = new ThresholdRoll(4, 4);

    public CamptonBoldFont() {
        super(fontNames);
    }

    @Override
    public LayoutResult buildLayout(String text, long seed) {
        // Both random sources are reseeded before delegating, so draws during this layout depend
        // only on the seed.
        randomizer.reset(seed);
        sampler.random.seed = seed;
        return super.buildLayout(text, seed);
    }

    @Override
    public LabelElement createItem(StringList text, int index, float lineWidth, TextLayoutConfig config) {
        config.align = Paint.Align.CENTER;
        TemplateStyle style = (TemplateStyle) randomizer.next();
        // The badge asset, padding scaled to the line width and bounds all come from the chosen
        // style.
        FittedText label = new FittedText(text, lineWidth, config, style.asset, style.scaledPadding(lineWidth), style.bounds, false, 0.9f, 0f, false);
        // Make the badge square.
        label.size.height = label.size.width;
        // Rolled once per line, so some badges in a layout can be enabled and others not.
        label.enabled = sampler.passesThreshold();
        return label;
    }
}
