package common

import app.editor.Tier
import app.fonts.ui.FontsViewModel
import app.fonts.ui.font
import app.model.FontResponse
import app.purchase.PurchaseManager

import io.reactivex.rxjava3.functions.Function
import ui.items.BaseItem
import ui.items.ExpandFontRemoteItem

/**
 * A page of remote fonts as the font list's rows: a pro font carries the PREMIUM tier (it shows the
 * lock) until premium is bought, others FREE. Fonts the list of [viewModel] already shows are left
 * out. [kind] is the caller's dispatcher kind (2: the font list's next page).
 */
class FontMapper(private val viewModel: FontsViewModel, private val kind: Int) : Function<FontResponse, List<BaseItem>> {
    override fun apply(response: FontResponse): List<BaseItem> {
        val shown = (viewModel.downloadedFonts.value ?: viewModel.fonts.value ?: emptyList())
            .filterIsInstance<ExpandFontRemoteItem>().map { it.font.path }.toSet()
        val premium = PurchaseManager.isPremiumPurchased
        return response.items.filter { it.path !in shown }.map {
            ExpandFontRemoteItem(it, listOf(if (it.isPro && !premium) Tier.PREMIUM else Tier.FREE))
        }
    }
}
