/*
 * Defines three quick text edits, style, color and change text, each mapped to icon and label
 * resources. All three are FREE-only.
 */
package app.feature

import app.editor.Tier
import timewarp.scan.video.timewarpscan.R

enum class TextEditFeature(private val iconRes: Int, private val labelRes: Int) : Feature {
    STYLE(R.drawable.ic_feature_font, R.string.style),
    COLOR(R.drawable.ic_feature_color, R.string.colors),
    CHANGE_TEXT(R.drawable.ic_edit_text, R.string.change_text);

    private val tiers: List<Tier> = listOf(Tier.FREE)

    override fun getLabel() = labelRes

    override fun getTiers() = tiers

    override fun getIcon() = iconRes
}
