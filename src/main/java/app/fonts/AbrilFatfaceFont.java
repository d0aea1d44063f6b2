/*
 * Lays out text in one Abril Fatface font, upper-cased after the base normalization, as fitted
 * lines that take their alignment from the inherited alignment picker.
 */
package app.fonts;

import android.graphics.Paint;

import app.media2.ListFactory;

import render.FittedText;
import render.LabelElement;

import text.path.ScalableRect;
import text.path.StringList;

import textlayout.TextLayoutConfig;

import java.util.List;

public final class AbrilFatfaceFont extends AlignedTextLayout {
    public static final List<String> fontNames = ListFactory.singletonList("font_abril_fatface_regular");

    public AbrilFatfaceFont() {
        super(fontNames);
    }

    @Override
    public String normalizeText(String text) {
        return super.normalizeText(text).toUpperCase();
    }

    @Override
    public LabelElement createItem(StringList text, int index, float lineWidth, TextLayoutConfig config) {
        // Each call advances the picker, so successive lines of one layout can get different
        // alignments.
        config.align = (Paint.Align) this.alignmentPicker.next();
        FittedText label = new FittedText(text, lineWidth, config, null, new ScalableRect(), null, true, 0.95f, 0.0f, false);
        label.autoContrast = false;
        // Every line label is built disabled and without automatic contrast, whatever the picker
        // returned.
        label.enabled = false;
        return label;
    }
}
