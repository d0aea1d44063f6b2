/*
 * Four masked-line styles, each pairing a font name with the image the line is cut from and the
 * text's padding inside it.
 */
package text.result;

import text.path.ImageSizeCache;
import text.path.ScalableRect;
import timewarp.scan.video.timewarpscan.R;

/**
 * The masked lines' styles of the masked and Handycheera/Amberlight text templates: a font, the image the line is cut
 * out of, and the text's padding inside it (fractions of the line width).
 */
public enum FontStyle {
    /**
     * Arguments in order: font name, image resource, vertical padding, horizontal padding.
     */
    FIRST("font_permanent_marker", R.drawable.text_template_asset_black_background, 0.04f, 0.06f),
    SECOND("font_ostrich_sans_black", R.drawable.text_template_asset_badge1, 0.06f, 0.1f),
    THIRD("font_handycheera_regular", R.drawable.text_template_asset_speech_bubble_small, 0.05f, 0.12f),
    FOURTH("font_rasa_500", R.drawable.text_template_asset_badge2, 0.06f, 0.1f);

    public final String fontName;
    public final ImageSizeCache icon;
    public final ScalableRect padding = new ScalableRect();

    FontStyle(String fontName, int iconRes, float vertical, float horizontal) {
        this.fontName = fontName;
        // Each constant builds its image holder once, when the enum is first used, and every user
        // shares it.
        this.icon = new ImageSizeCache(iconRes);
        // Horizontal goes to left and right, vertical to top and bottom. FIRST gets 0.06 on each
        // side and 0.04 above and below.
        padding.set(horizontal, vertical, horizontal, vertical);
    }
}
