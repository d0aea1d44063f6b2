package app.data.filter

import io.reactivex.rxjava3.core.Single
import app.model.EmojiPack
import f4.n_2

/**
 * Always serves FilterListData.items.
 */
class FilterListSource : n_2<List<EmojiPack>>(2) {
    override fun f(): Single<List<EmojiPack>> = Single.fromCallable(FilterListData.items)
}
