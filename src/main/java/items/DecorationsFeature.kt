package items

import app.editor.Tier
import app.feature.Feature
import app.model.DecorationsPack

/**
 * A decorations pack in the editor's feature list (icon, name and tiers as given): picking it opens
 * the decorations screen on [decoration].
 */
data class DecorationsFeature(
    private val icon: String,
    private val name: String,
    private val unLockType: List<Tier>,
    val decoration: DecorationsPack
) : Feature {
    override fun getIcon(): Any = icon

    override fun getLabel(): Any = name

    override fun getTiers(): List<Tier> = unLockType
}
