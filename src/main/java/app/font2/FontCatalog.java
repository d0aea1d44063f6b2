/*
 * Keeps a static list of bundled fonts, each pairing a name with an asset path under
 * text_st/fonts; the list is filled once, in insertion order, when the class initialises. findFont
 * scans that list for the first name equal to the request, ignoring case. It throws
 * NoSuchElementException when nothing matches, so callers must pass a listed name or handle the
 * exception.
 */
package app.font2;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import checks.NonNullChecks;

import text.path.FontSource;

public final class FontCatalog {
    /**
     * fonts.
     */
    public static final ArrayList<FontSource> FONTS = new ArrayList<FontSource>();

    static {
        FONTS.add(new FontSource("font_abril_fatface_regular", "text_st/fonts/font_abril_fatface_regular.ttf"));
        FONTS.add(new FontSource("font_amberlight", "text_st/fonts/font_amberlight.otf"));
        FONTS.add(new FontSource("font_bungee_inline", "text_st/fonts/font_bungee_inline.ttf"));
        FONTS.add(new FontSource("font_campton_bold", "text_st/fonts/font_campton_bold.otf"));
        FONTS.add(new FontSource("font_galano_grotesque_bold", "text_st/fonts/font_galano_grotesque_bold.otf"));
        FONTS.add(new FontSource("font_handycheera_regular", "text_st/fonts/font_handycheera_regular.otf"));
        FONTS.add(new FontSource("font_montserrat_light", "text_st/fonts/font_montserrat_light.otf"));
        FONTS.add(new FontSource("font_ostrich_sans_heavy", "text_st/fonts/font_ostrich_sans_heavy.otf"));
        FONTS.add(new FontSource("font_panton_black_caps", "text_st/fonts/font_panton_black_caps.otf"));
        FONTS.add(new FontSource("font_panton_light_caps", "text_st/fonts/font_panton_light_caps.otf"));
        FONTS.add(new FontSource("font_panton_black_italic_caps", "text_st/fonts/font_panton_black_italic_caps.otf"));
        FONTS.add(new FontSource("font_panton_light_italic_caps", "text_st/fonts/font_panton_light_italic_caps.otf"));
        FONTS.add(new FontSource("font_petit_formal_script", "text_st/fonts/font_petit_formal_script.ttf"));
        FONTS.add(new FontSource("font_rasa_500", "text_st/fonts/font_rasa_500.ttf"));
        FONTS.add(new FontSource("font_rasa_regular", "text_st/fonts/font_rasa_regular.ttf"));
        FONTS.add(new FontSource("font_summer_font_light", "text_st/fonts/font_summer_font_light.otf"));
        FONTS.add(new FontSource("font_ultra", "text_st/fonts/font_ultra.ttf"));
        FONTS.add(new FontSource("font_wolesbro", "text_st/fonts/font_wolesbro.otf"));
        FONTS.add(new FontSource("font_permanent_marker", "text_st/fonts/font_permanent_marker.ttf"));
        FONTS.add(new FontSource("font_ostrich_sans_bold", "text_st/fonts/font_ostrich_sans_bold.otf"));
        FONTS.add(new FontSource("font_ostrich_sans_black", "text_st/fonts/font_ostrich_sans_black.otf"));
        FONTS.add(new FontSource("font_gagalin_regular", "text_st/fonts/font_gagalin_regular.otf"));
    }

    /**
     * Linear search in list order that returns the first match; for example, "FONT_ULTRA" returns
     * the font_ultra entry. A null name matches nothing, since equalsIgnoreCase(null) is false,
     * and so the call ends in the exception.
     */
    public static FontSource findFont(String name) {
        ArrayList<FontSource> fonts = FONTS;
        // Checks the list itself, not the name argument; FONTS is never null here.
        NonNullChecks.checkNotNullParameter(fonts, "<this>");

        for (FontSource next : fonts) {
            FontSource it = next;
            if (Boolean.valueOf(it.fontName.equalsIgnoreCase(name))) {
                return next;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
