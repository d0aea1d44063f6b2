/*
 * Template layout fixed to the Ultra font with no padding and no overlay.
 */
package app.fonts;

import app.media2.ListFactory;

import text.layout.LayoutAdjuster;

import java.util.List;

public final class UltraTextLayout extends TemplateTextLayout {

    public static final List<String> ultraFonts = ListFactory.listOfSingle("font_ultra");

    public UltraTextLayout() {
        super(ultraFonts);
        setPadding(0, 0, 0, 0);
    }

    @Override
    public final LayoutAdjuster getOverlay() {
        return null;
    }
}
