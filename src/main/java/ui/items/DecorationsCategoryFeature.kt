/*
 * Wraps a DecorationsPack with its icon, label and unlock tiers so it can be listed as a Feature.
 * Because it is a data class, two wrappers are equal only when all four values are equal.
 */
package ui.items

import app.editor.Tier
import app.feature.Feature
import app.model.DecorationsPack

/**
 * A decorations pack seen as a Feature; icon, label and tiers return the constructor values
 * unchanged.
 */
data class DecorationsCategoryFeature(
    val icon:String,
    val name:String,
    val unLockType:List<Tier>,
    val data:DecorationsPack
):Feature {
    override fun getIcon(): Any {
        return icon
    }

    override fun getLabel(): Any {
        return name
    }

    override fun getTiers(): List<Tier> {
        return unLockType
    }
}
