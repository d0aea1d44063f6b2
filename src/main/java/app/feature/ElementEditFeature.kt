/*
 * Defines two element options, opacity and edit, which expose their icon and label resources
 * through Feature and are limited to the FREE tier.
 */
package app.feature

import app.editor.Tier
import timewarp.scan.video.timewarpscan.R

enum class ElementEditFeature(private val iconRes: Int, private val labelRes: Int) : Feature {

    OPACITY(R.drawable.ic_feature_opacity, R.string.opacity),
    EDIT(R.drawable.ic_edit_text, R.string.edit);

    private val tiers: List<Tier> = listOf(Tier.FREE)

    override fun getLabel() = labelRes

    override fun getTiers() = tiers

    override fun getIcon() = iconRes

}
