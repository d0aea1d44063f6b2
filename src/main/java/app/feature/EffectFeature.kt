/*
 * Defines the effect options for styling an element, from color and gradient to padding and corner
 * rounding. Each of the eight constants maps its icon and label resources onto Feature, and each
 * reports a tier list holding just FREE.
 */
package app.feature

import app.editor.Tier
import timewarp.scan.video.timewarpscan.R

enum class EffectFeature(private val iconRes: Int, private val labelRes: Int) : Feature {

    COLOR(R.drawable.ic_feature_color, R.string.colors),
    GRADIENT(R.drawable.ic_feature_gradient, R.string.gradients),
    OPACITY(R.drawable.ic_feature_opacity, R.string.opacity),
    SHADOW(R.drawable.ic_feature_shadow, R.string.shadow),
    NEON(R.drawable.ic_feature_neon, R.string.neon),
    BORDER(R.drawable.ic_feature_border, R.string.border),
    PADDING(R.drawable.ic_feature_padding, R.string.padding),
    ROUND_CORNER(R.drawable.ic_feature_round_corner, R.string.round_corner);

    private val tiers: List<Tier> = listOf(Tier.FREE)

    override fun getLabel() = labelRes

    override fun getTiers() = tiers

    override fun getIcon() = iconRes
}
