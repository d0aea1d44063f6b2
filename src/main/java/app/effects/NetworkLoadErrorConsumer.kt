/*
 * Error consumer that posts the Loading action to the item's events for any failure; the throwable
 * is dropped and kind is not read.
 */
package app.effects

import io.reactivex.rxjava3.functions.Consumer
import stickers.NetworkStateItem

/**
 * A network image that failed to load: the item goes back to its loading state (kind 2 of the
 * merged dispatcher MultiEventObserver, left pending); the error is not kept.
 */
class NetworkLoadErrorConsumer(private val item: NetworkStateItem, private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        item.events.postValue(NetworkStateItem.Action.Loading)
    }
}
