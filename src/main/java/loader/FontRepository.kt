package loader

import app.model.FontResponse
import io.reactivex.rxjava3.core.Single
import ui.ApiProvider

/**
 * The remote font catalogue, fetched a page at a time from the asset server: each fetch asks for
 * the page after the last one received (the server answers the offset of the next page).
 */
object FontRepository {
    @Volatile
    private var nextOffset = 1

    /** The next page of fonts. */
    fun fetchFonts(): Single<FontResponse> =
        ApiProvider.getApi().loadFont(nextOffset).doOnSuccess { nextOffset = it.nextOffset; items.addAll(it.items) }

    /** The next fetch starts again at the first page (font1.json). */
    fun reset() {
        nextOffset = 1
        items.clear()
    }

    /** The remote fonts fetched since the last reset (the session's fonts: the expand dialog lists them first). */
    val items: MutableList<FontResponse.FontItem> = java.util.Collections.synchronizedList(ArrayList())
}
