/*
 * Drives each tool of the editor's background row under Robolectric and checks what each tool
 * leaves in the editor's view model or draws on its canvas. Each test opens the editor with
 * openEditor and openTool, which tap rows of the feature list. It then reaches the tool's fragment
 * through shown, taps rows with clickRow, and waits with idle until the view model or the canvas
 * reflects the change. Tools that start another screen are driven by building that screen from the
 * editor's next start-for-result intent, operating it, and passing its result back with
 * receiveResult. The two top-level lookups walk the whole fragment tree, nested child managers
 * included.
 */
package editor

import android.graphics.Bitmap
import testing.withStubServer
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import filter.base.LutFilter
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.background2.BackgroundEffect
import app.background2.BackgroundFill
import app.editor.Background
import app.editor.observers2.ProjectEntry
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.crop.BackgroundCropFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import jp.co.cyberagent.android.gpuimage.GPUImageView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.AdjustFilterBinding
import app.effect.AdjustType
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.AdjustFilterActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import scanflow.idle
import timewarp.scan.video.timewarpscan.R
import ui.background.filter.BackgroundFilterFragment
import java.io.File
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.perspective.BackgroundPerspectiveFragment
import app.background2.Edge
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.mask.BackgroundMaskFragment
import androidx.viewpager.widget.ViewPager
import app.background2.BackgroundLayer
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.BackgroundLayerFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.detail.WelreRioFragment
import stubserver.StubServer
import com.lyrebirdstudio.croppylib.main.CroppyActivity
import android.os.Looper
import java.time.Duration
import androidx.viewpager2.widget.ViewPager2
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame.BackgroundFrameFragment
import ui.items.FrameCategoryItem
import app.binding.GlitchProgressBinding
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.filter.progress.AdjustProgressGlitchActivity
import com.google.android.material.tabs.TabLayout
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.filter.BackgroundFilterFragmentEditor

/** The tools of the editor's BACKGROUND row (MainFeature) on an image background, from the feature list. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GlPassThrough::class], instrumentedPackages = ["jp.co.cyberagent.android.gpuimage"])
class BackgroundToolsTest {

    /**
     * Throws a ClassCastException unless the background is an image fill, and a
     * NullPointerException if that fill has no bitmap. It reads the edited picture itself, not
     * what the view displays.
     */
    private fun bitmap(activity: EditorActivity) = (activity.viewModel.backgroundState.value as BackgroundFill.ImageFill).bitmap!!

    /** The picture the canvas shows. */
    private fun canvas(activity: EditorActivity) = (activity.findViewById<ImageView>(R.id.imageViewBackground).drawable as BitmapDrawable).bitmap

    /** A 300x200 picture, red with a blue top-left quadrant (or blue right half with [halves]). */
    private fun picture(halves: Boolean = false): ProjectEntry {
        // Filled red first, so every pixel the loop below leaves alone stays exactly Color.RED.
        val picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // Without halves, x 0..149 and y 0..99 paint the top-left quadrant. With halves, x is
        // mirrored to 299 - x, giving columns 150..299 over all 200 rows, so the blue edge meets
        // red between columns 149 and 150.
        for (x in 0 until 150) for (y in 0 until if (halves) 200 else 100) picture.setPixel(if (halves) 299 - x else x, y, Color.BLUE)
        // Lossless PNG at quality 100 keeps the colours exact. The fixed name means each call
        // replaces the previous picture, and it differs from image's default name, so both files
        // can exist at once.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picture.png").apply { outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Passed to openEditor in place of its default one-colour picture.
        return ProjectEntry.NewBackground(Background.Image(file.path))
    }

    /** Opens the editor and the BACKGROUND row's tool at [tool] (MainFeature order). */
    private fun openTool(tool: Int, activity: EditorActivity = openEditor()): EditorActivity {
        // The background row's tools then fill the same feature list, so [tool] is tapped on that
        // list with the default argument.
        clickRow(activity, 0) // AddElementFeature.BACKGROUND
        clickRow(activity, tool)
        return activity
    }

    /**
     * Waits until the first fragment of [cls] anywhere in the editor's tree has a view, then
     * returns it. The condition stores the match as it checks, so the returned fragment is the one
     * that satisfied the wait.
     */
    private fun <T : Fragment> shown(activity: EditorActivity, cls: Class<T>): T {
        var found: T? = null
        idle { found = fragment(activity.supportFragmentManager, cls)?.takeIf { it.view != null }; found != null }
        return found!!
    }

    @Test
    fun filterRendersTheBackgroundWithTheTappedFilter() {
        val activity = openTool(0) // FILTER
        val before = canvas(activity)
        // The filter fragment's root view is itself the list of filters.
        val list = shown(activity, BackgroundFilterFragment::class.java).view as RecyclerView
        // More than one row is needed because the tap below goes to position 1.
        idle { (list.adapter?.itemCount ?: 0) > 1 }
        clickRow(activity, 1, list)
        // There are two waits. The effect state changes first. The canvas counts as re-rendered
        // only when its bitmap is a different object from the one captured before the tap.
        idle { activity.viewModel.effectState.value is BackgroundEffect.Filter }
        idle { canvas(activity) !== before } // the filter chain's render (GL output: GlPassThrough)
        // glFilters is keyed by the background bitmap, so the filter applied to the current
        // picture is found through bitmap(activity). The cast fails unless that filter is a
        // LutFilter.
        val lut = glFilters[bitmap(activity)] as LutFilter // filter_1: ContextFilterFactory's table from its asset
        assertEquals(0xffd95757.toInt(), lut.bitmap.getPixel(0, 0)) // the placeholder table
    }

    /** Opens FILTER's GLITCH tab and taps its first glitch twice: its strength screen's request (107). */
    private fun glitchRequest(activity: EditorActivity): android.content.Intent {
        // openTool taps row 0 and then tool 0 on the feature list, so the editor passed in must
        // still show its starting feature list.
        openTool(0, activity) // FILTER: normal / glitch tabs
        // Selecting tab 1 brings up the glitch page, and the lookup below waits for it instead of
        // assuming it exists at once.
        shown(activity, BackgroundFilterFragmentEditor::class.java).requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select() // GLITCH
        var list: RecyclerView? = null
        idle {
            // Both tabs hold a BackgroundFilterFragment. The glitch one is told apart by its
            // extrasTransitionData argument of 1 and must already have a view, whose root is the
            // list.
            list = allFragments(activity.supportFragmentManager).filterIsInstance<BackgroundFilterFragment>()
                .firstOrNull { it.arguments?.getInt("extrasTransitionData") == 1 && it.view != null }?.view as RecyclerView?
            (list?.adapter?.itemCount ?: 0) > 1
        }
        clickRow(activity, 1, list!!) // the first glitch: chosen
        idle { activity.viewModel.effectState.value is BackgroundEffect.Filter }
        clickRow(activity, 1, list!!) // again: its strength screen
        // Pops the latest start-for-result from the editor's shadow: the strength screen's. Its
        // intent is enough to build that screen on its own.
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    @Test
    fun reopeningTheChosenGlitchSetsItsStrength() {
        val activity = openEditor()
        val request = glitchRequest(activity)
        // The strength screen is built from the editor's own request intent, as the system would
        // start it.
        val glitch = Robolectric.buildActivity(AdjustProgressGlitchActivity::class.java, request).setup().get()
        // Progress is set directly on the bar. The final wait expects 30 to reach the editor's
        // Filter as adjustProgress.
        glitch.findViewById<SeekBar>(R.id.skAdjust).progress = 30
        val root = glitch.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // The done control is reached through the screen's data binding, found from the content
        // view's first child.
        DataBindingUtil.getBinding<GlitchProgressBinding>(root)!!.mIconView.performClick() // done
        idle { glitch.isFinishing }
        // Passes the screen's result code and intent back to the editor, as if returned for that
        // request.
        shadowOf(activity).receiveResult(request, shadowOf(glitch).resultCode, shadowOf(glitch).resultIntent)
        idle { (activity.viewModel.effectState.value as? BackgroundEffect.Filter)?.adjustProgress == 30 }
    }

    @Test
    fun adjustAndGlitchScreensKeepThePictureOnRotation() {
        val editor = openTool(1) // ADJUST: AdjustFilterActivity, request 106
        val adjust = Robolectric.buildActivity(AdjustFilterActivity::class.java, shadowOf(editor).nextStartedActivityForResult.intent).setup()
        // recreate destroys and rebuilds the screen as a configuration change would, so the checks
        // below read the rebuilt instance.
        adjust.recreate()
        assertFalse(adjust.get().isFinishing)
        // openEditor's default picture is all red, so a red pixel at (0, 0) of the filtered output
        // means the rebuilt screen still holds the picture.
        assertEquals(Color.RED, adjust.get().findViewById<GPUImageView>(R.id.gpuImageView).gpuImage.bitmapWithFilterApplied.getPixel(0, 0))
        // A second, separate editor supplies the glitch request, because glitchRequest reopens the
        // background row on whatever editor it gets.
        val glitch = Robolectric.buildActivity(AdjustProgressGlitchActivity::class.java, glitchRequest(openEditor())).setup()
        glitch.recreate()
        assertFalse(glitch.get().isFinishing)
        assertEquals(Color.RED, glitch.get().findViewById<GPUImageView>(R.id.gpuImageView).gpuImage.bitmapWithFilterApplied.getPixel(0, 0))
    }

    @Test
    fun blurSoftensTheBackground() {
        val activity = openTool(3, openEditor(picture(halves = true))) // BLUR
        val seekBar = shown(activity, com.albevio.piceditor.photoeffect.ui.editor.feature.background.blur.BackgroundBlurFragment::class.java)
            .requireView().findViewById<SeekBar>(R.id.skRadius)
        // Radius 18 first, then 1. Each pass calls the bar's listener by hand with fromUser true
        // and waits for that radius to reach the view model as a Float before the next pass.
        for (radius in listOf(18, 1)) {
            seekBar.progress = radius
            shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, radius, true)
            idle { (activity.viewModel.effectState.value as? BackgroundEffect.Blur)?.blurRadius == radius.toFloat() }
        }
        // on the canvas: the edge softened, and blur 1 over the picture, not over blur 18 (10 px off the edge stays red)
        idle { canvas(activity).let { Color.red(it.getPixel(149, 100)) < 255 && it.getPixel(140, 100) == Color.RED } }
        // The blur must leave the canvas at the picture's own 300x200 size.
        assertEquals(300 to 200, canvas(activity).width to canvas(activity).height)
    }

    @Test
    fun adjustBrightnessComesBackAsTheBackgroundsAdjustEffect() {
        val activity = openTool(1) // ADJUST: AdjustFilterActivity, request 106
        // Kept whole because the result is later routed back through this intent.
        val request = shadowOf(activity).nextStartedActivityForResult
        val adjust = Robolectric.buildActivity(AdjustFilterActivity::class.java, request.intent).setup().get()
        val rows = adjust.findViewById<RecyclerView>(R.id.recyclerView)
        idle { (rows.adapter?.itemCount ?: 0) > 0 }
        // [activity] only supplies clickRow's default list, so passing rows taps inside the adjust
        // screen.
        clickRow(activity, 0, rows) // AdjustType.BRIGHTNESS
        val slider = adjust.findViewById<SeekBar>(R.id.skAdjust)
        // Waits for the tap to select a filter before the slider is moved.
        idle { adjust.viewModel.selectedFilter.value != null }
        slider.progress = 80
        shadowOf(slider).onSeekBarChangeListener.onProgressChanged(slider, 80, true)
        // The adjust screen's own state for BRIGHTNESS must hold 80 before the screen is closed.
        idle { adjust.filterStates[AdjustType.BRIGHTNESS]?.item?.adjustProgress == 80 }
        val root = adjust.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        DataBindingUtil.getBinding<AdjustFilterBinding>(root)!!.imageView.performClick() // done
        idle { adjust.isFinishing }
        shadowOf(activity).receiveResult(request.intent, shadowOf(adjust).resultCode, shadowOf(adjust).resultIntent)
        // The editor must end with exactly one Adjust filter carrying 80. singleOrNull yields
        // null, which keeps the wait going, when the list holds none or more than one.
        idle { (activity.viewModel.effectState.value as? BackgroundEffect.Adjust)?.listFilter?.singleOrNull()?.adjustProgress == 80 }
    }

    @Test
    fun layerFromTheServersPackLiesOverTheBackground() {
        withStubServer {
            val activity = openTool(5) // LAYER: "colors", then the packs of api/background_layers.json
            val pager = shown(activity, BackgroundLayerFragment::class.java).requireView().findViewById<ViewPager>(R.id.viewPager)
            // Page 0 is the colours page, so a count above 1 means at least one server pack has
            // been added.
            idle { (pager.adapter?.count ?: 0) > 1 }
            pager.currentItem = 1 // layer_warm
            var list: RecyclerView? = null
            idle {
                // Each pack page is a WelreRioFragment. The layer_warm page is chosen by
                // categoryId and only once it has a view, since ViewPager creates pages only
                // around the current one.
                list = activity.supportFragmentManager.let { fm -> allFragments(fm) }.filterIsInstance<WelreRioFragment>()
                    .firstOrNull { it.categoryId == "layer_warm" && it.view != null }?.requireView()?.findViewById(R.id.recyclerView)
                (list?.adapter?.itemCount ?: 0) > 0
            }
            // Row 0 of that pack must set an image layer, as the next wait checks.
            clickRow(activity, 0, list!!)
            idle { activity.viewModel.layerState.value?.layerType is BackgroundLayer.LayerContent.LayerImage }
            // The opacity bar sits on the layer fragment itself, outside the pack pages.
            val opacity = shown(activity, BackgroundLayerFragment::class.java).requireView().findViewById<SeekBar>(R.id.skOpacity)
            opacity.progress = 60
            shadowOf(opacity).onSeekBarChangeListener.onProgressChanged(opacity, 60, true)
            idle { activity.viewModel.layerState.value?.opacity == 60 }
        }
    }

    @Test
    fun frameFromTheServerLiesOverTheBackground() {
        withStubServer {
            val activity = openTool(8) // FRAME: the packs of api/frames.json
            val frames = shown(activity, BackgroundFrameFragment::class.java)
            val pager = frames.requireView().findViewById<ViewPager2>(R.id.viewPager)
            var list: RecyclerView? = null
            idle {
                // ViewPager2 binds its pages through an inner RecyclerView only on layout. It is
                // therefore measured and laid out at 1080x600 on every pass of the wait, until
                // page 0's list exists and has rows.
                pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
                pager.layout(0, 0, 1080, 600)
                // getItem(0) may yield null before the page is bound, hence the nullable cast.
                list = (frames.adapter.getItem(0) as FrameCategoryItem?)?.recyclerView
                (list?.adapter?.itemCount ?: 0) > 0
            }
            clickRow(activity, 0, list!!) // frame_basic's f1.png
            idle { activity.viewModel.frameState.value?.drawable != null }
            // Checks the chosen frame's id by value, not only that some drawable arrived.
            assertEquals("frame_basic_f1.png", activity.viewModel.frameState.value?.frameId)
        }
    }

    @Test
    fun maskFadesTheBackgroundFromTheChosenEdge() {
        val activity = openTool(4) // MASK: none, left, top, right, bottom
        // The root is the row of edge choices in that order, so child index 2 is the top edge.
        val edges = shown(activity, BackgroundMaskFragment::class.java).requireView() as ViewGroup
        edges.getChildAt(2).performClick()
        idle { activity.viewModel.maskState.value?.type == Edge.TOP }
        idle { activity.findViewById<com.albevio.piceditor.photoeffect.view.MaskImageView>(R.id.maskView).drawable != null } // drawn
    }

    @Test
    fun aColourBackgroundGetsTheToolsError() {
        // A plain blue colour background instead of a picture.
        val activity = openEditor(ProjectEntry.NewBackground(Background.Color(Color.BLUE)))
        openTool(0, activity) // FILTER
        // The error arrives as a snack bar message in the view model, compared with the resource
        // text.
        idle { activity.viewModel.snackBars.value?.message == activity.getString(R.string.error_feature_background_color) }
        // No filter fragment may exist anywhere in the tree: the tool must not open on a colour
        // background.
        assertEquals(null, fragment(activity.supportFragmentManager, BackgroundFilterFragment::class.java))
    }

    @Test
    fun perspectiveTiltsTheBackground() {
        val activity = openTool(6) // PERSPECTIVE: vertical, horizontal
        val slider = shown(activity, BackgroundPerspectiveFragment::class.java).requireView().findViewById<SeekBar>(R.id.skVertical)
        slider.progress = 60
        shadowOf(slider).onSeekBarChangeListener.onProgressChanged(slider, 60, true)
        // Progress 60 on the vertical slider is expected as vertical 140f in the sticker state.
        // Only the view model is checked, not the canvas.
        idle { activity.viewModel.stickerState.value?.vertical == 140f }
    }

    @Test
    fun cropCutsTheBackgroundToTheChosenRatio() {
        val activity = openTool(2) // CROP: the crop screen, request 100
        (shown(activity, BackgroundCropFragment::class.java).requireView() as ViewGroup).getChildAt(0).performClick()
        // The first child of the crop fragment starts the crop screen, and its request is kept so
        // the result can be routed back.
        val request = shadowOf(activity).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(CroppyActivity::class.java, request.intent).setup().get()
        val ratios = crop.findViewById<RecyclerView>(R.id.recyclerViewAspectRatios)
        idle { (ratios.adapter?.itemCount ?: 0) > 1 }
        clickRow(activity, 1, ratios) // 1:1
        // The crop frame animates to the new ratio, so the main looper advances 400 ms of virtual
        // time before the apply tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // the frame's move
        crop.findViewById<View>(R.id.imageViewApply).performClick()
        idle { crop.isFinishing }
        shadowOf(activity).receiveResult(request.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        // A 1:1 crop of a 300x200 picture keeps the full height: 200x200.
        idle { bitmap(activity).let { it.width == 200 && it.height == 200 } } // of 300 x 200
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the turn draws the picture through a matrix
    fun rotateAndFlipTurnTheBackground() {
        // picture() puts blue in the top-left quadrant, so each turn or flip moves it to a corner
        // that can be predicted.
        val activity = openTool(2, openEditor(picture())) // CROP: crop, rotate, flip H, flip V
        val items = shown(activity, BackgroundCropFragment::class.java).requireView() as ViewGroup
        items.getChildAt(1).performClick()
        idle { activity.viewModel.rotationState.value?.rotation == 90 }
        // The check fits a clockwise turn. A point (x, y) maps to (199 - y, x) on a 200-wide
        // canvas, so the quadrant x 0..149, y 0..99 lands at x 100..199, y 0..149, which includes
        // (150, 75).
        idle { canvas(activity).let { it.width == 200 && it.getPixel(150, 75) == Color.BLUE } } // turned: the blue quadrant at the top right
        items.getChildAt(2).performClick()
        idle { activity.viewModel.rotationState.value?.flipH == -1 }
        // This fits the horizontal flip mirroring the unturned picture before the turn. The
        // quadrant moves to columns 150..299, then turns to x 100..199, y 150..299, which includes
        // (150, 225).
        idle { canvas(activity).getPixel(150, 225) == Color.BLUE }
        items.getChildAt(3).performClick()
        idle { activity.viewModel.rotationState.value?.flipV == -1 }
        // Likewise, the vertical flip moves the quadrant to rows 100..199 of the unturned picture,
        // then turns it to x 0..99, y 150..299, which includes (50, 225).
        idle { canvas(activity).getPixel(50, 225) == Color.BLUE }
    }
}

/** Every fragment under [fm], children included. */
fun allFragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

/** The first fragment of [cls] anywhere under [fm]. */
fun <T : Fragment> fragment(fm: FragmentManager, cls: Class<T>): T? {
    // Depth-first: each fragment is tested before its own children, and a match inside its subtree
    // wins over later siblings. A manager with no match returns null.
    for (f in fm.fragments) {
        if (cls.isInstance(f)) return cls.cast(f)
        fragment(f.childFragmentManager, cls)?.let { return it }
    }
    return null
}
