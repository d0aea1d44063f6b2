package app.extensions

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import scroll.ScrollHelper

/** Centres the item at [position] in a horizontal list (see [ScrollHelper.scrollToCenter]). */
fun RecyclerView.scrollToLinearCenter(
    position: Int,
    @DimenRes itemSizeRes: Int,
    @DimenRes marginRes: Int,
    @DimenRes offsetRes: Int,
) = ScrollHelper.scrollToCenter(this, position, itemSizeRes, marginRes, offsetRes)
