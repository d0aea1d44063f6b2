/*
 * Defines the full set of text tools, fourteen constants from FONT to COLOR_WORD. Like the other
 * feature enums, each one stores its icon and label resource ids privately and returns them as Int
 * through Feature. All of them share a tier list that holds only FREE.
 */
package app.feature

import app.editor.Tier
import timewarp.scan.video.timewarpscan.R

enum class TextFeature(private val iconRes: Int, private val labelRes: Int) : Feature {

    /**
     * values() returns the constants in this declaration order, so reordering them changes any
     * list that is built from values().
     */
    FONT(R.drawable.ic_feature_font, R.string.font),
    COLOR(R.drawable.ic_feature_color, R.string.colors),
    SHADOW(R.drawable.ic_feature_shadow, R.string.shadow),
    NEON(R.drawable.ic_feature_neon, R.string.neon),
    RESIZE(R.drawable.ic_feature_resize,R.string.resize),
    BORDER(R.drawable.ic_feature_border, R.string.border),
    FORMAT(R.drawable.ic_feature_format, R.string.format),
    OPACITY(R.drawable.ic_feature_opacity, R.string.opacity),
    GRADIENT(R.drawable.ic_feature_gradient, R.string.gradients),
    PALETTE(R.drawable.ic_feature_color_palette, R.string.palette),
    CURVE(R.drawable.ic_feature_curve, R.string.curve),
    BACKGROUND(R.drawable.ic_feature_text_background, R.string.background),
    POSITION(R.drawable.ic_feature_position, R.string.position),
    COLOR_WORD(R.drawable.ic_feature_color_word, R.string.color_word);

    private val tiers: List<Tier> = listOf(Tier.FREE)

    override fun getLabel() = labelRes

    override fun getTiers() = tiers

    override fun getIcon() = iconRes
}
