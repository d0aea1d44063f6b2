/*
 * Bundles a category id with its unlock tiers and list items.
 */
package app.welrerio

import app.editor.Tier
import ui.items.BaseItem

data class WelreRioData(
    val categoryId: String,
    val unlockType: List<Tier>,
    val items: List<BaseItem>,
)
