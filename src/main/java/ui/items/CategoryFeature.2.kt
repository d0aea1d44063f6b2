package ui.items

import app.editor.Tier
import app.feature.Feature
import app.model.EmojiPack

data class CategoryFeature(
    override val icon: String,
    override val name: String,
    override val unLockType: List<Tier>,
    val data: EmojiPack
) : Feature {
    /**
     * Spells out the toString a data class would generate, keeping field order; equals and
     * hashCode stay generated.
     */
    override fun toString(): String {
        return "CategoryFeature(icon=${icon}, name=${name}, unLockType=${unLockType}, data=${data})"
    }
}
