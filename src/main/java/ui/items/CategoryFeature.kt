/*
 * Feature backed by a StickerPack: the label is the pack name, the tiers are the given unlocks,
 * and the icon is the given string.
 */
package ui.items

import app.editor.Tier
import app.feature.Feature
import app.model.StickerPack

data class CategoryFeature(
    private val icon: String,
    val data: StickerPack,
    val unlocks: List<Tier>
) : Feature {

    override fun getLabel(): Any =
        data.name

    override fun getTiers(): List<Tier> =
        unlocks

    override fun getIcon(): Any = icon

}
