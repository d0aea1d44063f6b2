/*
 * Wraps a font response item as a remote font item, tagged PREMIUM only when the item is pro and
 * premium is not purchased, otherwise FREE.
 */
package app.mapping

import app.editor.Tier
import app.model.FontResponse
import app.purchase.PurchaseManager
import ui.items.FontRemoteItem as RemoteFontItem

internal class ItemMapper {

    fun map(item: FontResponse.FontItem): RemoteFontItem {
        val tier = if (!PurchaseManager.isPremiumPurchased && item.isPro) {
            listOf(Tier.PREMIUM)
        } else {
            listOf(Tier.FREE)
        }
        return RemoteFontItem(item, tier)
    }
}
