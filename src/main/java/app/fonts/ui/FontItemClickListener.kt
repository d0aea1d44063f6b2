/*
 * Handles a long press on a font row by applying that font.
 */
package app.fonts.ui

import android.view.View
import adapter2.ItemAdapter
import app.adapter.listener.ItemLongClickListener
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor
import ui.items.ExpandFontAssetItem as ExpandAssetItem
import ui.items.ExpandFontLocalItem as ExpandFileItem
import ui.items.ExpandFontRemoteItem as ExpandFontItem


class FontItemClickListener(
    private val editor: TextFontsFragmentEditor
) : ItemLongClickListener {

    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // Header and footer rows have no font item, so they are ignored.
        if (adapter.isHeaderOrFooter(position)) return false

        val fragment = editor
        val initialFlag = TextFontsFragmentEditor.initialFlag
        // Reads the row from the editor's own adapter, not from the adapter passed in, using the
        // same position.
        when (val item = fragment.adapter.getItem(position)) {
            is ExpandFileItem -> {
                // Local and asset fonts are applied directly by path, then the list scrolls to the
                // pressed row.
                editor.applyFontPath(item.file.filePath)
                editor.scrollToSelected(position)
            }
            is ExpandAssetItem -> {
                editor.applyFontPath(item.asset.assetUri)
                editor.scrollToSelected(position)
            }
            is ExpandFontItem -> {
                // Remote fonts carry their own tiers and go through handleFontSelection, marked as
                // not a favourite.
                TextFontsFragmentEditor.handleFontSelection(
                    editor,
                    item.font,
                    item.tiers,
                    isFavorite = false
                )
            }
        }
        // Returns false on every path, including after a font was applied.
        return false
    }
}
