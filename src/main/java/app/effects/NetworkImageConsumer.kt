/*
 * Consumer that expects a Kotlin Pair of File and Bitmap and posts a Success action to the item's
 * events, carrying the file's absolute path and the bitmap; postValue lets this run off the main
 * thread.
 */
package app.effects

import android.graphics.Bitmap
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import stickers.NetworkStateItem

/**
 * A network image loaded (its file and decoded bitmap, as a pair): the item's success event with
 * the file's path (kind 2 of the merged dispatcher ViewStateObserver, left pending).
 */
class NetworkImageConsumer(private val item: NetworkStateItem, private val kind: Int) : Consumer<Any> {
    override fun accept(result: Any) {
        val pair = result as Pair<*, *>
        item.events.postValue(NetworkStateItem.Action.Success((pair.first as File).absolutePath, pair.second as Bitmap))
    }
}
