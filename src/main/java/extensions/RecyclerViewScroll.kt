package extensions

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import scroll.ScrollHelper

/** Scrolls this option list so that the item at [position] ([itemSizeRes] wide, [marginRes] each side) is centred. */
fun RecyclerView.scrollToThumbnail(position: Int, @DimenRes itemSizeRes: Int, @DimenRes marginRes: Int) =
    ScrollHelper.scrollToCenter(this, position, itemSizeRes, marginRes)
