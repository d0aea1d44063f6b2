/*
 * Lays out the whole text as one lowercase block on the black background style, with a seeded
 * random alignment and shadow. buildLayout seeds the alignment picker and the shadow roll, then
 * TextLayoutEngine breaks the words into lines. adjustLines folds those lines into a single
 * newline-joined entry, so createItem runs once per layout. TemplateStyle supplies shared
 * backgrounds whose padding is kept as fractions of width and scaled for each use.
 */
package app.fonts;

import android.graphics.Paint;
import android.graphics.Rect;

import app.media2.ListFactory;
import app.media2.RandomPicker;

import textlayout.TextLayoutConfig;

import random.ThresholdRoll;

import render.FittedText;
import render.LabelElement;

import text.path.ImageSizeCache;
import text.path.ScalableRect;
import text.path.StringList;

import text.result.LayoutResult;

import java.util.ArrayList;
import java.util.List;

import timewarp.scan.video.timewarpscan.R;

public class AlignedTextLayout extends TextLayoutEngine {

    public static final List<String> galanoFonts = ListFactory.listOfSingle("font_galano_grotesque_bold");
    public static final Paint.Align[] alignments = {Paint.Align.LEFT, Paint.Align.CENTER, Paint.Align.RIGHT};
    /**
     * Seeded with the layout seed in buildLayout, so a given text and seed give the same
     * alignment.
     */
    public final RandomPicker<Paint.Align> alignmentPicker;
    /**
     * Decides whether the item is shadowed, and is reseeded for each layout like alignmentPicker.
     */
    public final ThresholdRoll styleRandom;

    public AlignedTextLayout(List<String> _fonts) {
        super(_fonts);
        alignmentPicker = new RandomPicker<>(alignments);
        styleRandom = new ThresholdRoll(1, 1);
    }

    @Override
    public LayoutResult buildLayout(String text, long seed) {
        // Both must be seeded before super.buildLayout, because that call is what reaches
        // createItem and draws from them.
        alignmentPicker.seed(seed);
        styleRandom.random.seed = seed;

        return super.buildLayout(text, seed);
    }

    // Joins all lines into a single line
    @Override
    public final ArrayList<StringList> adjustLines(ArrayList<StringList> lines) {
        // Replaces the base layout's lines with a one-entry list built by LineJoinFunction. It
        // joins each line's words with spaces and the lines with newlines, so lines "a b" and "c"
        // become one entry reading a b, a newline, then c. The base line breaking still decides
        // where the newlines fall.
        final ArrayList<StringList> __tmp_joined_lines = ListFactory.arrayListOf(new StringList[]{new StringList(1, new LineJoinFunction(lines))});

        return __tmp_joined_lines;
    }

    @Override
    public String normalizeText(String text) {
        return super.normalizeText(text).toLowerCase();
    }

    @Override
    public LabelElement createItem(StringList text, int lineNumber, float pageWidth, TextLayoutConfig config) {
        final TemplateStyle style = TemplateStyle.blackStyle;
        ImageSizeCache background = style.asset;
        // Overrides the LEFT alignment set in createItems, and each call advances the seeded
        // picker.
        config.align = pickAlignment();
        // pageWidth here is the text width passed from createItems, and the style padding is
        // scaled by it: blackStyle's 0.1 sides become 80 for a width of 800.
        FittedText item = new FittedText(text, pageWidth, config, background, style.scaledPadding(pageWidth), style.bounds, false, .7f,0, false);
        // If isRandomAlignment holds, the item becomes square by taking its width as its height.
        // Otherwise the style ratio acts as a minimum: width 800 and ratio 0.7 give at least 560,
        // and blackStyle's ratio 0 keeps the fitted height.
        final float newHeight = isRandomAlignment() ? item.size.width : Math.max(item.size.height, item.size.width * style.ratio);
        item.size.height = newHeight;
        // One roll is taken per item, after the alignment draw.
        item.shadowed = styleRandom.passesThreshold();
        return item;
    }

    public Paint.Align pickAlignment() {
        return alignmentPicker.pick();
    }

    /**
     * False only for AbrilFatfaceFont instances, which keep the ratio-based height in createItem.
     */
    public boolean isRandomAlignment() {
        return !(this instanceof AbrilFatfaceFont);
    }

    /**
     * Background style made of an image asset, padding as fractions of width, a minimum
     * height-to-width ratio and fixed bounds. The static instances are shared between layouts, so
     * callers get padding through scaledPadding instead of changing basePadding.
     */
    public static final class TemplateStyle {

        public static TemplateStyle blackStyle;
        public static TemplateStyle badge1Style;
        public static TemplateStyle badge2Style;
        public static TemplateStyle badge3Style;
        public static TemplateStyle badge4Style;
        public static TemplateStyle speechBubbleSmall2Style;
        public static TemplateStyle speechBubble3Style;
        public static TemplateStyle speechBubbleSmallStyle;
        public static TemplateStyle speechBubble4Style;
        public static TemplateStyle speechBubble5Style;
        public final ImageSizeCache asset;
        public final ScalableRect basePadding;
        /**
         * Minimum height as a multiple of width, used in createItem; 0 sets no minimum.
         */
        public final float ratio;
        public final boolean enabled;
        public final Rect bounds;

        static {
            ScalableRect blackPadding = new ScalableRect();
            blackPadding.top = .1f;
            blackPadding.left = .1f;
            blackPadding.right = .1f;
            blackPadding.bottom = .1f;
            blackStyle = new TemplateStyle(new ImageSizeCache(R.drawable.text_template_asset_black_background), .0f, new Rect(), blackPadding);

            ScalableRect badge1Padding = new ScalableRect();
            badge1Padding.top = .3f;
            badge1Padding.left = .18f;
            badge1Padding.right = .18f;
            badge1Padding.bottom = .2f;
            badge1Style = new TemplateStyle(new ImageSizeCache(R.drawable.text_template_asset_badge1), .0f, new Rect(), badge1Padding);

            ScalableRect badge2Padding = new ScalableRect();
            badge2Padding.top = .3f;
            badge2Padding.left = .18f;
            badge2Padding.right = .18f;
            badge2Padding.bottom = .2f;
            badge2Style = new TemplateStyle(new ImageSizeCache(R.drawable.text_template_asset_badge2), .0f, new Rect(), badge2Padding);

            ScalableRect badge3Padding = new ScalableRect();
            badge3Padding.top = .3f;
            badge3Padding.left = .18f;
            badge3Padding.right = .18f;
            badge3Padding.bottom = .2f;
            badge3Style = new TemplateStyle(new ImageSizeCache(R.drawable.text_template_asset_badge3), .0f, new Rect(), badge3Padding);

            ScalableRect badge4Padding = new ScalableRect();
            badge4Padding.top = .3f;
            badge4Padding.left = .18f;
            badge4Padding.right = .18f;
            badge4Padding.bottom = .2f;
            badge4Style = new TemplateStyle(new ImageSizeCache(R.drawable.text_template_asset_badge4), .0f, new Rect(), badge4Padding);

            // The local is reassigned to a fresh Rect before the next style, so the two speech
            // bubble styles keep separate bounds.
            Rect bounds;
            bounds = new Rect();
            bounds.top = 57;
            bounds.left = 171;
            bounds.right = 51;
            bounds.bottom = 123;
            ScalableRect speechBubbleSmall2Padding = new ScalableRect();
            speechBubbleSmall2Padding.top = .04f;
            speechBubbleSmall2Padding.left = .07f;
            speechBubbleSmall2Padding.right = .07f;
            speechBubbleSmall2Padding.bottom = .12f;
            speechBubbleSmall2Style = new TemplateStyle(new ImageSizeCache(R.drawable.text_template_asset_speech_bubble_small2), .0f, bounds, speechBubbleSmall2Padding);

            bounds = new Rect();
            bounds.top = 6;
            bounds.left = 105;
            bounds.right = 15;
            bounds.bottom = 87;
            ScalableRect speechBubble3Padding = new ScalableRect();
            speechBubble3Padding.top = .04f;
            speechBubble3Padding.left = .07f;
            speechBubble3Padding.right = .07f;
            speechBubble3Padding.bottom = .12f;
            speechBubble3Style = new TemplateStyle(new ImageSizeCache(R.drawable.text_template_asset_speech_bubble3), .0f, bounds, speechBubble3Padding);

            // Only this style and speechBubble4Style have a nonzero ratio, 0.7 times the width.
            ScalableRect speechBubbleSmallPadding = new ScalableRect();
            speechBubbleSmallPadding.top = .168f;
            speechBubbleSmallPadding.left = .164f;
            speechBubbleSmallPadding.right = .164f;
            speechBubbleSmallPadding.bottom = .227f;
            speechBubbleSmallStyle = new TemplateStyle(new ImageSizeCache(R.drawable.text_template_asset_speech_bubble_small), .7f, new Rect(), speechBubbleSmallPadding);

            ScalableRect speechBubble4Padding = new ScalableRect();
            speechBubble4Padding.top = .12480023f;
            speechBubble4Padding.left = .2f;
            speechBubble4Padding.right = .2f;
            speechBubble4Padding.bottom = .29120052f;
            speechBubble4Style = new TemplateStyle(new ImageSizeCache(R.drawable.text_template_asset_speech_bubble4), .7f, new Rect(), speechBubble4Padding);

            ScalableRect speechBubble5Padding = new ScalableRect();
            speechBubble5Padding.top = .28f;
            speechBubble5Padding.left = .27f;
            speechBubble5Padding.right = .27f;
            speechBubble5Padding.bottom = .45f;
            speechBubble5Style = new TemplateStyle(new ImageSizeCache(R.drawable.text_template_asset_speech_bubble5), .0f, new Rect(), speechBubble5Padding);
        }

        public TemplateStyle(ImageSizeCache asset, float ratio, Rect bounds, ScalableRect padding) {
            this.asset = asset;
            this.ratio = ratio;
            this.enabled = true;
            this.bounds = bounds;
            this.basePadding = padding;
        }

        /**
         * Works on a copy so the shared fractions stay intact; with scale 1000, a 0.18 side
         * becomes 180.
         */
        public final ScalableRect scaledPadding(float scale) {
            ScalableRect newPadding = ScalableRect.copyOf(basePadding);
            newPadding.scale(scale);
            return newPadding;
        }
    }
}
