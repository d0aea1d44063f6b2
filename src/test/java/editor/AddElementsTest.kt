/*
 * Robolectric tests that open the editor against the stub content server and follow each
 * add-element path to a sticker on the canvas. The paths are emoji, server sticker and decoration
 * packs, a gallery image, and a text template with its style, colour and text screens. Other tests
 * cover the lock and unlock rules for sticker packs, decorations and template styles. Helpers find
 * the feature rows, pager pages, nested fragments and the text screen, and each test moves on only
 * once its idle condition holds.
 */
package editor

import adapter2.ItemAdapter
import org.junit.Rule
import testing.forgetPurchases
import testing.StubServerRule
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.brush2.StickerType
import app.sticker.BitmapSticker
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import stickers.NetworkItem
import stubserver.StubServer
import java.io.File
import ui.items.ColorListItem
import items.EmojiFeature
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import app.decorator.DecoratorItemsFragment
import android.widget.EditText
import app.editor.Tier
import app.iap.IapClient
import app.permission.Permissions
import app.purchase.PremiumProducts
import app.purchase.PurchaseManager
import com.android.billingclient.api.BillingClient
import prefs.Prefs
import java.util.concurrent.TimeUnit
import app.sticker4.StickerDrawable
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text.EditTextActivity
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import ui.items.PhotoItem
import ui.items.ColorItem
import ui.items.TextTemplateItem
import ui.UnlockPolicy
import app.dialog.confirm.ConfirmDialogFragment
import androidx.fragment.app.DialogFragment
import android.view.View
import org.junit.Assert.assertFalse
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.color.TextTemplateColorsFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment
import app.feature.TextEditFeature
import app.fonts.TextTemplateType
import org.junit.After
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scanflow.idle
import timewarp.scan.video.timewarpscan.R

/** The add-element list's jobs (AddElementFeature), each from the editor's feature list to a sticker on the canvas. */
@RunWith(RobolectricTestRunner::class)
class AddElementsTest {

    @get:Rule val stub = StubServerRule()

    @After
    fun tearDown() {
        // prefs.Prefs keeps the JVM's first app's settings: forget the unlock written below
        Prefs.putLong("unlock_stickers_sticker_square", 0)
        Prefs.putLong("unlock_text_templates", 0)
        // the billing stand-in keeps test purchases for the JVM's life (as PremiumPurchaseTest forgets them)
        forgetPurchases()
    }

    /**
     * The editor's feature list as its rows' features, read from the adapter rather than the
     * views, so rows off screen count too.
     */
    private fun rows(activity: EditorActivity) = (featureList(activity).adapter as ItemAdapter<*>).itemList.map { (it as ColorListItem).feature }

    private fun firstPage(pager: ViewPager2): RecyclerView {
        // The pager's pages live in an inner RecyclerView, its first child of that type.
        val pages = (0 until pager.childCount).map(pager::getChildAt).first { it is RecyclerView } as RecyclerView
        // 1 shl 30 is MeasureSpec.EXACTLY, so this measures exactly 1080x900. Laying out by hand
        // makes the pages' view holders exist without a window drawing them.
        pages.measure(1080 or (1 shl 30), 900 or (1 shl 30)); pages.layout(0, 0, 1080, 900)
        // Adapter position 0 is the first page, whose item view is itself a RecyclerView of that
        // page's items; the !! fails if it was never bound.
        return pages.findViewHolderForAdapterPosition(0)!!.itemView as RecyclerView
    }

    @Test
    fun emojiFromItsPack() {
        val activity = openEditor()
        val stickers = activity.findViewById<ZoomStickerView>(R.id.stickerView)
        clickRow(activity, 5) // AddElementFeature.EMOJI
        // The feature list has switched to the emoji packs once its first row is an EmojiFeature.
        idle { rows(activity).firstOrNull() is EmojiFeature }
        clickRow(activity, 0)
        idle { (activity.findViewById<ViewPager2?>(R.id.viewPager)?.adapter?.itemCount ?: 0) > 0 }
        clickRow(activity, 0, firstPage(activity.findViewById(R.id.viewPager)))
        idle { stickers.stickers.size == 1 }
        // The sticker's type records which path added it.
        assertEquals(StickerType.EMOJI, (stickers.stickers.single() as BitmapSticker).state.bitmapStickerType)
    }

    @Test
    fun stickerFromAServerPack() {
        val activity = openEditor()
        val stickers = activity.findViewById<ZoomStickerView>(R.id.stickerView)
        clickRow(activity, 4) // AddElementFeature.STICKERS
        val page = stickerPage(activity, "sticker_round") // the server's first pack
        // Every item on the page belongs to that one pack.
        assertEquals(listOf("sticker_round"), page.adapter.itemList.map { it.categoryId }.distinct())
        clickRow(activity, 0, page.requireView().findViewById(R.id.recyclerView))
        idle { stickers.stickers.size == 1 }
        assertEquals(StickerType.STICKER, (stickers.stickers.single() as BitmapSticker).state.bitmapStickerType)
    }

    @Test
    fun imageFromTheGalleryPicker() {
        // Granting the gallery permissions up front lets the row open the picker without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*Permissions.GALLERY)
        val activity = openEditor()
        val stickers = activity.findViewById<ZoomStickerView>(R.id.stickerView)
        clickRow(activity, 2) // AddElementFeature.ADD_IMAGE
        idle { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.action)
        val picked = Uri.fromFile(image(120, 80, Color.BLUE, "picked.png"))
        // The chooser's result comes back as RESULT_OK with the picked file's URI, as a gallery
        // app would return it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        idle { stickers.stickers.size == 1 }
        val sticker = stickers.stickers.single() as BitmapSticker
        assertEquals(StickerType.IMAGE, sticker.state.bitmapStickerType)
        // The bitmap keeps the picked image's 120-pixel width.
        assertEquals(120, sticker.bitmap.width)
    }

    @Test
    fun decorationFromAServerPack() {
        val activity = openEditor()
        val stickers = activity.findViewById<ZoomStickerView>(R.id.stickerView)
        clickRow(activity, 3) // AddElementFeature.DECORATIONS
        val page = decorationPage(activity)
        // All the page's items share the Shapes pack's folder path.
        assertEquals(listOf("decorators/shapes/"), page.adapter.itemList.map { (it as PhotoItem).data.path }.distinct())
        clickRow(activity, 0, page.requireView().findViewById(R.id.recyclerView)) // the pack's free item
        idle { stickers.stickers.size == 1 }
        assertEquals(StickerType.DECORATION, (stickers.stickers.single() as BitmapSticker).state.bitmapStickerType)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the template draws its text's glyph paths
    fun templateFromTheTextScreen() {
        val activity = openEditor()
        // The template sticker carries the text typed on the text screen.
        assertEquals("Hello", template(activity).textState.text)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun templateStyleFromItsFeatureList() {
        val activity = openEditor()
        template(activity)
        // Once a template is added, the feature list shows the template edit features, STYLE
        // first.
        clickRow(activity, 0) // TextEditFeature.STYLE
        val styles = screen<TextTemplateStyleFragment>(activity).requireView().findViewById<RecyclerView>(R.id.recyclerViewType)
        idle { styles.adapter!!.itemCount > 1 }
        clickRow(activity, 1, styles) // a free style
        // The sticker's type name maps back to the second template type, the one tapped.
        idle { TextTemplateType.fromTypeName(template(activity, null).textState.type) == TextTemplateType.values()[1] }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun templateColorFromItsFeatureList() {
        val activity = openEditor()
        template(activity)
        clickRow(activity, 1) // TextEditFeature.COLOR
        val colors = screen<TextTemplateColorsFragment>(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idle { (colors.adapter as ItemAdapter<*>).itemList.any { it is ColorItem } }
        // The last colour row is tapped. Its value is read from the same adapter, so the wait
        // compares against exactly that colour.
        val row = (colors.adapter as ItemAdapter<*>).itemList.indexOfLast { it is ColorItem }
        clickRow(activity, row, colors)
        val color = ((colors.adapter as ItemAdapter<*>).itemList[row] as ColorItem).colorData.value
        idle { template(activity, null).textState.color == color }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun templateTextChangedFromItsFeatureList() {
        val activity = openEditor()
        template(activity)
        clickRow(activity, 2) // TextEditFeature.CHANGE_TEXT
        typeText(activity, "Bye")
        idle { template(activity, null).textState.text == "Bye" }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun lockedTemplateStyleStaysLockedWithoutAnAd() {
        val activity = openEditor()
        template(activity)
        clickRow(activity, 0) // TextEditFeature.STYLE
        val style = screen<TextTemplateStyleFragment>(activity)
        val styles = style.requireView().findViewById<RecyclerView>(R.id.recyclerViewType)
        idle { styles.adapter!!.itemCount > 5 }
        assertEquals(listOf(Tier.ADS, Tier.PREMIUM), (style.adapter.getItem(5) as TextTemplateItem).templates) // past the free five
        clickRow(activity, 5, styles)
        lateinit var prompt: DialogFragment
        idle { style.childFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull()?.also { prompt = it }?.dialog?.isShowing == true }
        val loading = mutableListOf<Boolean>()
        // Loading values are recorded from here on, so the last two show the wait starting and
        // ending.
        style.viewModel.loading.observeForever { loading += it }
        prompt.dialog!!.findViewById<View>(R.id.buttonConfirm).performClick()
        // the 500 ms wait, then the rewarded ad: it never fills, so its callback (UnlockTemplatesAction) never runs
        idle { loading.takeLast(2) == listOf(true, false) }
        // The template keeps its BLOCKS type and nothing is unlocked, so the tap changed nothing
        // without the ad.
        assertEquals(TextTemplateType.BLOCKS, TextTemplateType.fromTypeName(template(activity, null).textState.type))
        assertFalse(UnlockPolicy.areTextTemplatesUnlocked())
    }

    /** The canvas's one template sticker; with [text], first added through the text screen (rc 114) and its edit list shown. */
    private fun template(activity: EditorActivity, text: String? = "Hello"): StickerDrawable {
        val stickers = activity.findViewById<ZoomStickerView>(R.id.stickerView)
        if (text != null) {
            clickRow(activity, 7) // AddElementFeature.TEXT_TEMPLATE
            typeText(activity, text)
            // The wait ends when the sticker exists and the feature list has switched to the
            // template's edit rows.
            idle { stickers.stickers.size == 1 && rows(activity).firstOrNull() == TextEditFeature.STYLE }
        }
        // single throws unless exactly one sticker is on the canvas.
        return stickers.stickers.single() as StickerDrawable
    }

    /** The editor's [T] screen once it shows. */
    private inline fun <reified T : Fragment> screen(activity: EditorActivity): T {
        // Fragments are searched at every nesting level, and one counts only once its view exists.
        idle { activity.supportFragmentManager.allFragments().any { it is T && it.view != null } }
        return activity.supportFragmentManager.allFragments().first { it is T && it.view != null } as T
    }

    /** Runs the text screen the editor started (rc 114 or 115): [text] typed, Done, its result back to the editor. */
    private fun typeText(activity: EditorActivity, text: String) {
        val request = shadowOf(activity).nextStartedActivityForResult
        // The text screen is built from the editor's own request intent, so it gets the same
        // extras as a real launch.
        val textScreen = Robolectric.buildActivity(EditTextActivity::class.java, request.intent).setup().get()
        textScreen.findViewById<EditText>(R.id.editText).setText(text)
        shadowOf(textScreen).clickMenuItem(R.id.menuDone)
        // Its result code and data go back under the editor's request, as the system would deliver
        // them.
        shadowOf(activity).receiveResult(request.intent, shadowOf(textScreen).resultCode, shadowOf(textScreen).resultIntent)
    }

    @Test
    fun lockedStickerNeedsAnUnlockWithin24h() {
        var activity = openEditor()
        clickRow(activity, 4) // AddElementFeature.STICKERS
        clickRow(activity, 1, stickerPage(activity, "sticker_square").requireView().findViewById(R.id.recyclerView)) // past the pack's free one
        // Tapping a locked item sets lockData to its pack instead of adding a sticker.
        idle { activity.viewModel.lockData.value?.id == "sticker_square" }
        assertEquals(0, activity.findViewById<ZoomStickerView>(R.id.stickerView).stickers.size)

        // An unlock stored 23 hours ago is still inside the 24-hour window, so a new editor adds
        // the same item.
        Prefs.putLong("unlock_stickers_sticker_square", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(23))
        activity = openEditor()
        clickRow(activity, 4)
        clickRow(activity, 1, stickerPage(activity, "sticker_square").requireView().findViewById(R.id.recyclerView))
        idle { activity.findViewById<ZoomStickerView>(R.id.stickerView).stickers.size == 1 }
    }

    @Test
    fun premiumBoughtAddsTheTappedLockedSticker() {
        val activity = openEditor()
        clickRow(activity, 4) // AddElementFeature.STICKERS
        clickRow(activity, 1, stickerPage(activity, "sticker_square").requireView().findViewById(R.id.recyclerView))
        idle { activity.viewModel.lockData.value?.id == "sticker_square" }
        IapClient.purchaseCallback = PurchaseManager.purchaseCallback // the premium screen's buy button waits for the purchase
        BillingClient.completePurchaseForTest(PremiumProducts.premiumProductIds[0])
        // The completed purchase adds the item tapped before buying, with no second tap.
        idle { activity.findViewById<ZoomStickerView>(R.id.stickerView).stickers.size == 1 }
    }

    @Test
    fun premiumDecorationLockedUntilPremiumIsBought() {
        val activity = openEditor()
        val stickers = activity.findViewById<ZoomStickerView>(R.id.stickerView)
        clickRow(activity, 3) // AddElementFeature.DECORATIONS
        val page = decorationPage(activity)
        assertEquals(listOf(Tier.PREMIUM), (page.adapter.getItem(1) as PhotoItem).decorations) // past the pack's free_size 1
        clickRow(activity, 1, page.requireView().findViewById(R.id.recyclerView))
        idle { activity.viewModel.lockData.value?.id == "deco_shapes" }
        assertEquals(0, stickers.stickers.size)
        // bought: DecoratorItemsFragment.onProductsLoaded -> verifyPurchase adds the tapped one
        IapClient.purchaseCallback = PurchaseManager.purchaseCallback
        BillingClient.completePurchaseForTest(PremiumProducts.premiumProductIds[0])
        idle { stickers.stickers.size == 1 }
    }

    /** The decorations screen's page of the server's first pack (Shapes), once its items are listed. */
    private fun decorationPage(activity: EditorActivity): DecoratorItemsFragment {
        lateinit var page: DecoratorItemsFragment
        // A page counts only once it belongs to the deco_shapes pack and its adapter has items; it
        // is kept in page for the return.
        idle { activity.supportFragmentManager.allFragments().filterIsInstance<DecoratorItemsFragment>().firstOrNull { it.transitionData?.id == "deco_shapes" && it.adapter.itemCount > 0 }?.also { page = it } != null }
        return page
    }

    /** The stickers screen's page of [packId], once its items are listed. */
    private fun stickerPage(activity: EditorActivity, packId: String): NetworkItem {
        lateinit var page: NetworkItem
        // A page is matched by the category of its first item.
        idle { activity.supportFragmentManager.allFragments().filterIsInstance<NetworkItem>().firstOrNull { it.adapter.getItem(0)?.categoryId == packId }?.also { page = it } != null }
        return page
    }

    /**
     * Depth-first: each fragment comes before the ones it hosts, all levels down.
     */
    private fun FragmentManager.allFragments(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.allFragments() }
}
