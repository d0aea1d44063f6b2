/*
 * Holds the paging cursor and the fonts received so far as state shared by every caller.
 * fetchFonts advances the cursor and appends the page's items only when a fetch succeeds, so a
 * failed fetch leaves both unchanged. reset rewinds both. getImport and getAssets just wrap the
 * imported-font and bundled-font loaders in deferred Singles, casting their results unchecked.
 */
package loader

import app.model.AssetFontInfo
import app.model.FileItem
import app.model.FontResponse
import catalog.ImportedFontsLoader
import catalog.LocalDataLoader
import io.reactivex.rxjava3.core.Single
import ui.ApiProvider

/**
 * The remote font catalogue, fetched a page at a time from the asset server: each fetch asks for
 * the page after the last one received (the server answers the offset of the next page).
 */
object FontRepository {
    /**
     * Marked volatile so a success callback on any thread is seen by the next fetch. It starts at
     * 1, the first page.
     */
    @Volatile
    private var nextOffset = 1

    /** The next page of fonts. */
    fun fetchFonts(): Single<FontResponse> =
        ApiProvider.getApi().loadFont(nextOffset).doOnSuccess { nextOffset = it.nextOffset; items.addAll(it.items) }

    /** The fonts the user imported (catalog.ImportedFontsLoader: scanned again when [reload] or none are kept). */
    fun getImport(reload: Boolean): Single<List<FileItem>> =
        Single.fromCallable { @Suppress("UNCHECKED_CAST") (ImportedFontsLoader(reload).call() as List<FileItem>) }

    /** The fonts bundled in the app (catalog.LocalDataLoader: read once, then kept). */
    fun getAssets(): Single<List<AssetFontInfo>> =
        Single.fromCallable { @Suppress("UNCHECKED_CAST") (LocalDataLoader.INSTANCE.call() as List<AssetFontInfo>) }

    /** The next fetch starts again at the first page (font1.json). */
    fun reset() {
        // The cursor and the list are cleared together, so items holds only pages fetched after
        // this reset.
        nextOffset = 1
        items.clear()
    }

    /** The remote fonts fetched since the last reset (the session's fonts: the expand dialog lists them first). */
    val items: MutableList<FontResponse.FontItem> = java.util.Collections.synchronizedList(ArrayList())
}
