/*
 * Supplies the quote list as a Single that reads and parses a bundled JSON asset.
 */
package themes

import app.model.Quote
import binding.AppContextHolder
import com.google.gson.Gson
import feed.ItemListProvider
import io.reactivex.rxjava3.core.Single

/**
 * The quotes the edit-text screen offers (grouped by category there), read from the app's asset
 * quotes.json: a JSON array of {category, source, content}. No such asset: no quotes.
 */
class ThemeDataSource : ItemListProvider<Quote> {
    /**
     * fromCallable does no work until subscription, and then reads the asset on the subscribing
     * thread.
     */
    override fun getData(): Single<List<Quote>> = Single.fromCallable {
        val assets = AppContextHolder.context.assets
        // Checks the root asset listing first, since open throws for a missing asset. A null
        // listing counts as empty.
        if ("quotes.json" !in assets.list("").orEmpty()) return@fromCallable emptyList<Quote>()
        // use closes the reader even if parsing throws; a parse error fails the Single.
        assets.open("quotes.json").reader().use { Gson().fromJson(it, Array<Quote>::class.java).toList() }
    }
}
