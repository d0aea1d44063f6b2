/*
 * Wraps FilterListData.items in a Single, so the emoji pack list is produced only when subscribed.
 */
package app.data.filter

import io.reactivex.rxjava3.core.Single
import app.model.EmojiPack
import loaders.DataLoader

class FilterListSource : DataLoader<List<EmojiPack>>(2) {
    override fun load(): Single<List<EmojiPack>> = Single.fromCallable(FilterListData.items)
}
