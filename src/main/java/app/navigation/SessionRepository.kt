/*
 * Exposes a mutable session id and a font-item loader: an id of -1 yields an empty list
 * immediately, and any other id loads through FontStoreCache and delivers on the UI scheduler.
 */
package app.navigation

import app.font.FontStoreCache
import app.model.FontResponse
import app.scene.Schedulers as AppSchedulers
import io.reactivex.rxjava3.core.Single as Source

/** Holds the current session id and loads the font items for it. */
object SessionRepository {
    var sessionId = 1

    val navigator = SessionNavigator()
    @JvmField val cache = arrayListOf<FontResponse.FontItem>()

    fun observeItems(): Source<List<FontResponse.FontItem>> {
        return if (sessionId == -1)
            Source.just(emptyList())
        else
            FontStoreCache(sessionId)
                .load()
                .observeOn(AppSchedulers.ui())
    }
}
