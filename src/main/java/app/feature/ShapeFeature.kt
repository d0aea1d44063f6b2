/*
 * Defines the options for a shape element, six constants from opacity to cut-out. Each passes its
 * icon and label resource ids to Feature, and each tier list holds only FREE.
 */
package app.feature

import app.editor.Tier
import timewarp.scan.video.timewarpscan.R

enum class ShapeFeature(private val iconRes: Int, private val labelRes: Int) : Feature {

    OPACITY(R.drawable.ic_feature_opacity, R.string.opacity),
    COLOR(R.drawable.ic_feature_color, R.string.colors),
    GRADIENT(R.drawable.ic_feature_gradient, R.string.gradients),
    POSITION(R.drawable.ic_feature_position, R.string.position),
    BORDER(R.drawable.ic_feature_border, R.string.border),
    CUTOUT(R.drawable.ic_feature_shape_cutout, R.string.cut_out);

    private val tiers: List<Tier> = listOf(Tier.FREE)

    override fun getLabel() = labelRes

    override fun getTiers() = tiers

    override fun getIcon() = iconRes

}
