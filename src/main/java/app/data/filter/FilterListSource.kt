package app.data.filter

import app.model.EmojiPack
import f4.n_2
import lo.r_2

/**
 * Always serves FilterListData.items.
 */
class FilterListSource : n_2<List<EmojiPack>>(2) {
    override fun f(): r_2<List<EmojiPack>> = r_2.i(FilterListData.items)
}
