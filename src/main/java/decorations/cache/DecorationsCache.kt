/*
 * Caches the whole list of decoration packs in one JSON file in the app's files directory. It
 * hands BaseCache a fixed preference key, a two-day interval, that file, and the list type from
 * DecorationListType.
 */
package decorations.cache

import io.reactivex.rxjava3.core.Single
import app.model.DecorationsPack
import binding.AppContextHolder
import callbacks.BaseCache
import java.io.File
import java.util.concurrent.TimeUnit
import ui.ApiProvider

class DecorationsCache : BaseCache<List<DecorationsPack>>(
    "prefLastRefreshDecorations",
    REFRESH_INTERVAL_MILLIS,
    File(AppContextHolder.context.filesDir, "decorationsStore.json"),
    DecorationListType().type
) {

    override fun fetch(): Single<List<DecorationsPack>> {
        return ApiProvider.getApi().getDecorations()
    }

    companion object {

        const val VERSION = 0

        /**
         * Two days, that is 172,800,000 ms.
         */
        val REFRESH_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(2)
    }
}
