/*
 * Defines the canvas options background, ratio and border, each a pair of icon and label
 * resources. All three report only the FREE tier.
 */
package app.feature

import app.editor.Tier
import timewarp.scan.video.timewarpscan.R

enum class CanvasFeature(private val iconRes: Int, private val labelRes: Int) : Feature {

    BACKGROUND(R.drawable.ic_feature_background, R.string.background),
    RATIO(R.drawable.ic_feature_ratio, R.string.ratio),
    BORDER(R.drawable.ic_feature_border, R.string.border);

    private val tiers: List<Tier> = listOf(Tier.FREE)

    override fun getLabel() = labelRes

    override fun getTiers() = tiers

    override fun getIcon() = iconRes

}
