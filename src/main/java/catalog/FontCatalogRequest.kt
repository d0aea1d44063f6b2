/*
 * Builds the rows from two sources, both read on every call. Imported files come first, newest
 * first by modification time, followed by the bundled asset fonts sorted by name.
 */
package catalog

import app.model.AssetFontInfo
import app.model.FileItem
import binding.AppContextHolder
import ui.items.BaseItem
import ui.items.ExpandFontAssetItem
import ui.items.ExpandFontLocalItem
import java.io.File
import java.util.concurrent.Callable

/**
 * The font list's first rows: the fonts the user imported (files under FontsImported, newest
 * first), then the fonts bundled in the app's assets (assets/fonts). The remote fonts follow page
 * by page as the list is scrolled (their paging starts again when these rows reach the list:
 * callbacks.FontsFetchCallback). [reload] says the list is
 * built again (after an import or a purchase); both builds read the same sources.
 */
class FontCatalogRequest(private val reload: Boolean) : Callable<List<BaseItem>> {
    override fun call(): List<BaseItem> {
        val context = AppContextHolder.context
        // listFiles gives null when the folder is missing, so then there are no imported rows;
        // entries that are not files are skipped.
        val imported = File(context.filesDir, "FontsImported").listFiles().orEmpty()
            .filter { it.isFile }
            .sortedByDescending { it.lastModified() }
            .map { ExpandFontLocalItem(it.nameWithoutExtension, FileItem(it.absolutePath, it.lastModified())) }
        val bundled = context.assets.list("fonts").orEmpty().sorted()
            .filter { it.endsWith(".ttf", true) || it.endsWith(".otf", true) }
            .map { ExpandFontAssetItem(it.substringBeforeLast('.'), AssetFontInfo(it.substringBeforeLast('.'), "fonts/$it")) }
        return imported + bundled
    }
}
