/*
 * A list source that returns one Rx Single per request.
 */
package feed

import io.reactivex.rxjava3.core.Single

/** A source of a list of items, read when asked. */
interface ItemListProvider<T> {
    fun getData(): Single<List<T>>
}
