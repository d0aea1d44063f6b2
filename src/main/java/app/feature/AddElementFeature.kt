/*
 * Lists the options for adding content to a canvas, such as text, images, stickers and hand
 * drawing. Each of the eight constants pairs a drawable with a string resource that is exposed
 * through Feature.
 */
package app.feature

import app.editor.Tier
import timewarp.scan.video.timewarpscan.R

enum class AddElementFeature(
    private val iconRes: Int,
    private val labelRes: Int
) : Feature {

    BACKGROUND(R.drawable.ic_feature_background, R.string.background),
    ADD_TEXT(R.drawable.ic_feature_add_text, R.string.text),
    ADD_IMAGE(R.drawable.ic_feature_add_image, R.string.add_image),
    DECORATIONS(R.drawable.ic_feature_deco, R.string.decorators),
    STICKERS(R.drawable.ic_feature_sticker, R.string.sticker),
    EMOJI(R.drawable.ic_feature_emoji, R.string.emoji),
    HAND_DRAW(R.drawable.ic_feature_hand_draw, R.string.hand_draw),
    TEXT_TEMPLATE(R.drawable.ic_feature_text_template, R.string.text_template);

    /**
     * Each constant builds its own one-item list holding only FREE, so changing it here changes
     * the tier of every constant in this enum.
     */
    private val tiers: List<Tier> = listOf(Tier.FREE)

    override fun getLabel() = labelRes

    override fun getTiers() = tiers

    override fun getIcon() = iconRes
}
