/*
 * Caches the decoration items of one category by handing BaseCache a preference key and a JSON
 * store file, both built from categoryId. It also passes a two-day refresh interval and the Gson
 * list type. fetch supplies the network call for that category.
 */
package decorations.cache

import io.reactivex.rxjava3.core.Single
import app.model.DecorationItem
import binding.AppContextHolder
import callbacks.BaseCache
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.concurrent.TimeUnit
import ui.ApiProvider

/**
 * Each category gets its own key and file. For example, id "x" gives
 * prefLastRefreshDecorationItems_x and decorationStore_x.json.
 */
class DecorationItemsCache(val categoryId: String) : BaseCache<List<DecorationItem>>(
    "prefLastRefreshDecorationItems_" + categoryId,
    REFRESH_INTERVAL_MILLIS,
    File(
        AppContextHolder.context.filesDir, String.format(
            "decorationStore_%s.json",
            categoryId
        )
    ),
    object : TypeToken<List<DecorationItem>>() {}.type
) {
    override fun fetch(): Single<List<DecorationItem>> {
        return ApiProvider.getApi().getDecorationItems(categoryId)
    }

    companion object {
        val REFRESH_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(2)
    }
}
