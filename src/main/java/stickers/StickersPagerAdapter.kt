/*
 * Pager adapter that gives each pack a new page fragment and passes the pack in its arguments.
 * Only the visible page is resumed; the others stay started.
 */
package stickers

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.model.StickerPack

/** The stickers screen's pages: one sticker list (NetworkItem) per pack, titled by the pack's name. */
class StickersPagerAdapter(fragmentManager: FragmentManager, private val packs: List<StickerPack>) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = packs.size

    override fun getPageTitle(position: Int): CharSequence = packs[position].name

    /**
     * The pack travels as a Parcelable under extrasTransitionData, so the state adapter can
     * rebuild the page from its arguments alone.
     */
    override fun getItem(position: Int): Fragment = NetworkItem().apply {
        arguments = Bundle().apply { putParcelable("extrasTransitionData", packs[position]) }
    }
}
