package items

import app.editor.Tier
import app.feature.Feature
import app.model.EmojiPack

/**
 * An emoji pack in the editor's feature list (icon, name and tiers as given): picking it opens the
 * emoji screen on [emoji].
 */
data class EmojiFeature(
    private val icon: String,
    private val name: String,
    private val unLockType: List<Tier>,
    val emoji: EmojiPack
) : Feature {
    override fun getIcon(): Any = icon

    override fun getLabel(): Any = name

    override fun getTiers(): List<Tier> = unLockType
}
