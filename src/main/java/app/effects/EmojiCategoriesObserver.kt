/*
 * LiveData observer that puts each emitted emoji category list into the emoji fragment's adapter.
 */
package app.effects

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.emoji.EmojiFragment
import ui.items.EmojiCategory

/**
 * Shows the loaded emoji packs as the emoji screen's pages (null before they load). [kind] is the
 * decompiled dispatcher's; the emoji screen uses 1.
 */
class EmojiCategoriesObserver(private val fragment: EmojiFragment, private val kind: Int) : Observer<List<EmojiCategory>?> {
    override fun onChanged(value: List<EmojiCategory>?) {
        // A null emission becomes an empty list, so the adapter is cleared rather than left as it
        // was.
        fragment.adapter.setItems(value ?: emptyList())
    }
}
