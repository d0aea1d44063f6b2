/*
 * Finds a font row by path.
 */
package app.fonts.ui

import app.model.AssetFontInfo
import app.model.FileItem
import app.model.FontItem
import ui.items.ExpandFontRemoteItem
import ui.items.WrappedAsset
import ui.items.WrappedFile
import ui.items.WrappedItem

class FontIndexFinder(private val query: String) : (List<WrappedItem>) -> Int {
    override fun invoke(list: List<WrappedItem>): Int {
        // Matches a local file's path, an asset's URI or a remote font's path against the query,
        // with -1 when nothing matches.
        return list.indexOfFirst {
            (it is WrappedFile && (it.value as FileItem).filePath == query)
                    || (it is WrappedAsset && (it.value as AssetFontInfo).assetUri == query)
                    || (it is ExpandFontRemoteItem && (it.value as FontItem).path == query)
        }
    }
}
