/*
 * Wraps a font response item as an expandable remote font item, tagged PREMIUM only when the item
 * is pro and premium is not purchased, otherwise FREE.
 */
package app.mapping

import app.editor.Tier
import app.model.FontResponse
import app.purchase.PurchaseManager
import ui.items.ExpandFontRemoteItem

class PremiumItemMapper {
    fun map(item: FontResponse.FontItem): ExpandFontRemoteItem {
        val tier = if (!PurchaseManager.isPremiumPurchased && item.isPro) {
            listOf(Tier.PREMIUM)
        } else {
            listOf(Tier.FREE)
        }
        return ExpandFontRemoteItem(item, tier)
    }
}
