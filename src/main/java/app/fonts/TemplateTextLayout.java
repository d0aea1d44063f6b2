/*
 * Uppercase layout that picks one of four seeded background templates per layout and returns it as
 * the overlay that the base engine applies to the final size. Fonts come from the seeded picker,
 * except that the script font is allowed on only one line per layout. For this reason buildLayout
 * must reset scriptUsed and choose currentTemplate before handing off to the base engine.
 */
package app.fonts;

import app.media2.ListFactory;
import app.media2.RandomPicker;

import app.font2.FontCatalog;

import textlayout.TextLayoutConfig;

import render.LabelElement;
import render.SingleLineText;

import text.layout.LayoutAdjuster;
import text.layout.TemplateVariant;

import text.path.FontSource;
import text.path.ImageSizeCache;
import text.path.StringList;

import text.result.LayoutResult;

import java.util.List;

import timewarp.scan.video.timewarpscan.R;

public class TemplateTextLayout extends TextLayoutEngine {

    public static final List<String> templateFonts = ListFactory.listOf(new String[]{"font_ultra", "font_bungee_inline",
            "font_petit_formal_script"});
    public final RandomPicker<LayoutAdjuster> templates;
    /**
     * Cleared for each layout and set when the script font is first handed out.
     */
    public boolean scriptUsed;
    public LayoutAdjuster currentTemplate;

    public TemplateTextLayout(List<String> _fonts) {
        super(_fonts);
        super.lineSpacing = .025f;
        // Padding of 0.1 on each side becomes 100 at the engine's 1000 page width, leaving 800 for
        // text.
        super.setPadding(.1f, .1f, .1f, .1f);

        TemplateVariant t1 = new TemplateVariant(
                new ImageSizeCache(R.drawable.text_template_equal_width_background1_1),
                new ImageSizeCache(R.drawable.text_template_equal_width_background1_2),
                new ImageSizeCache(R.drawable.text_template_equal_width_background1_2),
                new ImageSizeCache(R.drawable.text_template_equal_width_background1_3),
                .8f, .6f, .6f, .8f);

        TemplateVariant t2 = new TemplateVariant(
                null,
                new ImageSizeCache(R.drawable.text_template_equal_width_background2_1),
                new ImageSizeCache(R.drawable.text_template_equal_width_background2_1),
                new ImageSizeCache(R.drawable.text_template_equal_width_background2_2),
                1f, .6f, .6f, .6f);

        TemplateVariant t3 = new TemplateVariant(
                new ImageSizeCache(R.drawable.text_template_equal_width_background3_1),
                null,
                null,
                new ImageSizeCache(R.drawable.text_template_equal_width_background3_2),
                .6f, 1f, 1f, .6f);

        TemplateVariant t4 = new TemplateVariant(
                new ImageSizeCache(R.drawable.text_template_equal_width_background4_1),
                new ImageSizeCache(R.drawable.text_template_equal_width_background4_3),
                new ImageSizeCache(R.drawable.text_template_equal_width_background4_3),
                new ImageSizeCache(R.drawable.text_template_equal_width_background4_2),
                .1f, .6f, .6f, .6f);

        templates = new RandomPicker<>(new TemplateVariant[]{t1, t2, t3, t4});
    }

    // The script font is used at most once per layout
    @Override
    public final FontSource fontFor(int i, StringList ends) {
        // The picker is always consumed before any substitution, so later lines get the same draws
        // whether or not the script font was replaced.
        FontSource typeface = super.fontFor(i, ends);

        if ("font_petit_formal_script".equals(typeface.fontName)) {
            if (scriptUsed) {
                // A second script pick becomes the Bungee Inline font.
                return FontCatalog.findFont("font_bungee_inline");
            } else {
                scriptUsed = true;
            }
        }

        return typeface;
    }

    @Override
    public final LayoutResult buildLayout(String text, long seed) {
        templates.seed(seed);
        // Must be set before super.buildLayout, which calls getOverlay to apply this template and
        // return it.
        currentTemplate = templates.pick();
        scriptUsed = false;

        return super.buildLayout(text, seed);
    }

    @Override
    public final LabelElement createItem(StringList text, int lineNumber, float pageWidth, TextLayoutConfig config) {
        if ("font_petit_formal_script".equals(config.style.fontName)) {
            // Script-font lines get a copy of the StringList rather than the list held by the
            // layout.
            text = text.copy();
        }

        return new SingleLineText(text, pageWidth, config);
    }

    @Override
    public final String normalizeText(String text) {
        return super.normalizeText(text).toUpperCase();
    }

    @Override
    public LayoutAdjuster getOverlay() {
        // Null until the first buildLayout.
        return currentTemplate;
    }
}
