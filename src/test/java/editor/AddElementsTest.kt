package editor

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.brush2.StickerType
import app.sticker.BitmapSticker
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import items.EmojiFeature
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scanflow.idle
import timewarp.scan.video.timewarpscan.R

/** The add-element list's jobs (AddElementFeature), each from the editor's feature list to a sticker on the canvas. */
@RunWith(RobolectricTestRunner::class)
class AddElementsTest {

    private fun firstPage(pager: ViewPager2): RecyclerView {
        val pages = (0 until pager.childCount).map(pager::getChildAt).first { it is RecyclerView } as RecyclerView
        pages.measure(1080 or (1 shl 30), 900 or (1 shl 30)); pages.layout(0, 0, 1080, 900)
        return pages.findViewHolderForAdapterPosition(0)!!.itemView as RecyclerView
    }

    @Test
    fun emojiFromItsPack() {
        val activity = openEditor()
        val stickers = activity.findViewById<ZoomStickerView>(R.id.stickerView)
        clickRow(activity, 5) // AddElementFeature.EMOJI
        idle { (featureList(activity).adapter as adapter2.ItemAdapter<*>).getItem(0).let { it is ui.items.ColorListItem && it.feature is EmojiFeature } }
        clickRow(activity, 0)
        idle { (activity.findViewById<ViewPager2?>(R.id.viewPager)?.adapter?.itemCount ?: 0) > 0 }
        clickRow(activity, 0, firstPage(activity.findViewById(R.id.viewPager)))
        idle { stickers.stickers.size == 1 }
        assertEquals(StickerType.EMOJI, (stickers.stickers.single() as BitmapSticker).state.bitmapStickerType)
    }
}
