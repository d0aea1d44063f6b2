/*
 * Defines the top-level editing tools as nine constants, each pairing a drawable with a string
 * resource. getIcon and getLabel narrow Feature's Any return types to Int resource ids. Every
 * constant reports only FREE in its tier list.
 */
package app.feature

import app.editor.Tier
import timewarp.scan.video.timewarpscan.R

enum class MainFeature(private val iconRes: Int, private val labelRes: Int) : Feature {
    FILTER(R.drawable.ic_feature_filter, R.string.filter),
    ADJUST(R.drawable.ic_feature_adjust, R.string.adjust_background),
    CROP(R.drawable.ic_feature_crop, R.string.crop),
    BLUR(R.drawable.ic_feature_blur, R.string.feature_blur),
    MASK(R.drawable.ic_feature_mask, R.string.mask),
    LAYER(R.drawable.ic_feature_layer, R.string.layer),
    PERSPECTIVE(R.drawable.ic_feature_perspective, R.string.perspective),
    FIT(R.drawable.ic_feature_fit, R.string.fit),
    FRAME(R.drawable.ic_feature_frame, R.string.frame);

    private val tiers: List<Tier> = listOf(Tier.FREE)

    override fun getLabel() = labelRes

    override fun getTiers() = tiers

    override fun getIcon() = iconRes

}
