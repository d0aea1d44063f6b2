package ui.items

import app.editor.Tier
import app.feature.Feature
import app.model.StickerPack

data class CategoryFeature(
    override val icon: String,
    val data: StickerPack,
    val unlocks: List<Tier>
) : Feature {

    /**
     * Label and tiers come from the wrapped pack and unlock list.
     */
    override val label: Any
        get() = data.name

    override val tiers: List<Tier>
        get() = unlocks

}
