/*
 * Handles a choice from the expand-items dialog by routing it to the font editor.
 */
package app.fonts.ui

import app.editor.Tier
import app.editor.dialog.ExpandItemsDialog
import app.model.AssetFontInfo
import app.model.FileItem
import app.model.FontItem
import app.purchase.PurchaseManager
import app.util.RegionChecker
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor
import adapter2.items
import ui.items.ExpandAssetItem
import ui.items.ExpandFileItem

class FontEventHandler(
    private val editor: TextFontsFragmentEditor
) : ExpandItemsDialog.ItemSelectedListener<Any> {

    override fun onResult(item: Any) {
        // File and asset picks resolve to a path plus the index of the first matching adapter row;
        // indexOfFirst gives -1 when no row matches.
        val (path, index) = when (item) {
            is FileItem -> item.filePath to editor.adapter.items.indexOfFirst { it is ExpandFileItem && it.file.filePath == item.filePath }
            is AssetFontInfo -> item.assetUri to editor.adapter.items.indexOfFirst { it is ExpandAssetItem && it.asset.assetUri == item.assetUri }
            is FontItem -> {
                // Only non-premium users in a restricted region count as restricted.
                val restricted = !PurchaseManager.isPremiumPurchased && RegionChecker.isRestrictedRegion(editor.requireContext())
                // A single-tier list: PREMIUM only when the user is restricted and the font is
                // pro, otherwise FREE.
                val catalog = listOf(
                    if (restricted && item.isPro) Tier.PREMIUM else Tier.FREE
                )
                TextFontsFragmentEditor.handleFontSelection(editor, item, catalog, isFavorite = true)
                // Remote fonts are applied through handleFontSelection, so the path and scroll
                // steps below are skipped.
                return
            }
            else -> return
        }
        // Reached only for file and asset items; any other type has already returned.
        editor.applyFontPath(path)
        editor.scrollToSelected(index)
    }
}
