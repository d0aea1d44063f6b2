/*
 * The emoji counterpart of the decorations wrapper: an EmojiPack shown as a Feature, with the
 * icon, label and tiers it was built with.
 */
package ui.items

import app.editor.Tier
import app.feature.Feature
import app.model.EmojiPack

data class EmojiCategoryFeature(
    val icon: String,
    val name: String,
    val unLockType: List<Tier>,
    val data: EmojiPack
) : Feature {
    override fun getIcon(): Any = icon

    override fun getLabel(): Any = name

    override fun getTiers(): List<Tier> = unLockType

    /**
     * Spells out the toString a data class would generate, keeping field order; equals and
     * hashCode stay generated.
     */
    override fun toString(): String {
        // The printed prefix is CategoryFeature, not the class's own name.
        return "CategoryFeature(icon=${icon}, name=${name}, unLockType=${unLockType}, data=${data})"
    }
}
