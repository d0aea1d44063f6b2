/*
 * Drives the fit screen end to end under Robolectric. Each test opens the editor, taps its way
 * into the fit screen and changes a background, ratio or border there. It then taps done and feeds
 * the fit screen's result back to the editor through receiveResult. The outcome is checked by
 * decoding the file that the editor's new ImageFill background points to and sampling its pixels:
 * the red 3:2 picture in the middle, the chosen fill around it. The helpers run in a fixed order,
 * since done needs the request intent that openFit returns.
 */
package editor

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.feature.CanvasFeature
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.feature.FitFeatureFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.ratio.FitRationFragment
import com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView
import ratios.AspectRatioType
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.adjust.ElriTecAdjustFragment
import app.editor.FitMode
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.gradients.ElriTecGradientsFragment
import ui.items.BackgroundGroupItem
import ui.items.GradientColorItem2
import org.junit.Assert.assertNotEquals
import ui.items.FitBorderColorItem as BorderSizeItem
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.border.FitBorderFragment
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.background2.BackgroundFill
import app.binding.ElriTecBaseBinding
import app.background.ElriTecEffect
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.ElriTecFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import scanflow.idle
import timewarp.scan.video.timewarpscan.R
import ui.items.BackgroundGroupColorItem
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import app.binding.ElriTecBinding2
import app.editor.Background
import app.editor.observers2.ProjectEntry
import app.permission.Permissions
import org.robolectric.RuntimeEnvironment
import java.io.File
import app.binding.ExpandableGradientsBinding
import app.editor.dialog.ExpandItemsDialog
import com.fit.ElriTecEditorView
import org.junit.Assert.assertFalse

/** The editor's FIT tool (ElriTecActivity, request 109): the picture on a canvas of a ratio and a background, back as the editor's background. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FitTest {

    /** Opens FIT from the editor's BACKGROUND row as the editor starts it. */
    private fun openFit(editor: EditorActivity): Pair<ElriTecActivity, android.content.Intent> {
        clickRow(editor, 0) // AddElementFeature.BACKGROUND
        clickRow(editor, 7) // MainFeature.FIT
        // Robolectric records the started activity instead of launching it. The recorded intent
        // serves twice: as the launch intent for the built ElriTecActivity, and as the request
        // that done hands back to receiveResult.
        val request = shadowOf(editor).nextStartedActivityForResult.intent
        // setup().visible() runs create, start and resume and attaches the window. The intent is
        // returned alongside the activity because receiveResult pairs the result with it.
        return Robolectric.buildActivity(ElriTecActivity::class.java, request).setup().visible().get() to request
    }

    /** Taps done and hands the fit screen's result back to the editor. */
    private fun done(editor: EditorActivity, fit: ElriTecActivity, request: android.content.Intent) {
        // The first child of android.R.id.content is the inflated layout root, the view its data
        // binding is attached to, so getBinding finds ElriTecBaseBinding there.
        val root = fit.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        DataBindingUtil.getBinding<ElriTecBaseBinding>(root)!!.imageView.performClick()
        // Waits until the fit screen is finishing, so resultCode and resultIntent are set before
        // they are copied across.
        idle { fit.isFinishing }
        // Delivers the result to the editor as the system would. The editor then writes a new
        // background file, which each test waits for.
        shadowOf(editor).receiveResult(request, shadowOf(fit).resultCode, shadowOf(fit).resultIntent)
    }

    /** Taps the first colour row of the background tab (ElriTecFragment); returns its colour. */
    private fun pickColour(editor: EditorActivity, fit: ElriTecActivity): Int {
        var list: RecyclerView? = null
        // The block assigns list while it polls, so the list seen when the adapter first has rows
        // is the one clicked later. A missing view or an empty adapter keeps it waiting.
        idle { list = fragment(fit.supportFragmentManager, ElriTecFragment::class.java)?.view?.findViewById(R.id.recyclerView); (list?.adapter?.itemCount ?: 0) > 0 }
        val adapter = fragment(fit.supportFragmentManager, ElriTecFragment::class.java)!!.adapter
        // Takes the first colour row rather than row 0, because the adapter mixes item types.
        // first throws if no colour row exists.
        val colour = (0 until adapter.itemCount).first { adapter.getItem(it) is BackgroundGroupColorItem }
        clickRow(editor, colour, list!!)
        // Waits until the view model holds a colour effect before the value is read back.
        idle { fit.viewModel.backgroundState.value is ElriTecEffect.ColorEffect }
        // colorData.value is the ARGB int that the tests compare with sampled pixels.
        return (adapter.getItem(colour) as BackgroundGroupColorItem).colorData.value
    }

    @Test
    fun blurBackgroundIsThePictureBlurredAroundIt() {
        val editor = openEditor()
        // Keeps the path from before FIT, so the later wait can tell the new file from the old
        // one.
        val before = (editor.viewModel.backgroundState.value as BackgroundFill.ImageFill).imageFilePath
        val (fit, request) = openFit(editor)
        pickColour(editor, fit)
        // Blur is pressed after a colour was picked, so the wait below sees blur newly chosen
        // rather than the blur the screen opens with.
        fit.findViewById<View>(R.id.buttonBlur).performClick()
        idle { ((fit.viewModel.backgroundState.value as? ElriTecEffect.ImageEffect)?.effect is ElriTecEffect.ImageEffect.ImageFilter.BlurFilter) }
        done(editor, fit, request)
        // Waits for an ImageFill whose path is neither null nor the old one; until then the result
        // hasn't been applied.
        idle { (editor.viewModel.backgroundState.value as? BackgroundFill.ImageFill)?.imageFilePath.let { it != null && it != before } }
        val result = BitmapFactory.decodeFile((editor.viewModel.backgroundState.value as BackgroundFill.ImageFill).imageFilePath)
        assertEquals(Color.RED, result.getPixel(result.width / 2, 1)) // the red picture, blurred, fills the canvas
    }

    @Test
    fun colourBackgroundOnASquareComesBackAsTheEditorsBackground() {
        val editor = openEditor()
        val before = (editor.viewModel.backgroundState.value as BackgroundFill.ImageFill).imageFilePath
        val (fit, request) = openFit(editor)
        val value = pickColour(editor, fit)
        done(editor, fit, request)
        idle { (editor.viewModel.backgroundState.value as? BackgroundFill.ImageFill)?.imageFilePath.let { it != null && it != before } }
        // If the picture spans the width of a 900 by 900 canvas, a 3:2 picture is 600 high, which
        // leaves 150 rows of background above it. So y 1 samples the fill and the centre samples
        // the picture.
        val result = BitmapFactory.decodeFile((editor.viewModel.backgroundState.value as BackgroundFill.ImageFill).imageFilePath)
        assertEquals(result.width, result.height) // the 1:1 canvas the screen opens on
        assertEquals(value, result.getPixel(result.width / 2, 1)) // the colour above the 3:2 picture
        assertEquals(Color.RED, result.getPixel(result.width / 2, result.height / 2))
    }

    @Test
    fun ratioGivesTheResultItsAspect() {
        val editor = openEditor()
        val before = (editor.viewModel.backgroundState.value as BackgroundFill.ImageFill).imageFilePath
        val (fit, request) = openFit(editor)
        // This is the tab row of the fit screen. Its positions follow CanvasFeature's order, which
        // is why the ordinal serves as the row index.
        val tabs = fragment(fit.supportFragmentManager, FitFeatureFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.recyclerViewFeature)
        idle { (tabs.adapter?.itemCount ?: 0) > 0 }
        clickRow(editor, CanvasFeature.RATIO.ordinal, tabs)
        var ratios: AspectRatioRecyclerView? = null
        // The ratio fragment's root view is the AspectRatioRecyclerView itself, so casting its
        // view finds the list.
        idle { ratios = fragment(fit.supportFragmentManager, FitRationFragment::class.java)?.view as? AspectRatioRecyclerView; ratios != null }
        // The row index is AspectRatioType's ordinal, so the list shows the types in declaration
        // order.
        clickRow(editor, AspectRatioType.ASPECT_9_16.ordinal, ratios!!)
        // A fixed 1080 by 300 size gives the list room to bind the 9:16 row. Otherwise
        // findViewHolderForAdapterPosition below could return null, and !! would throw.
        ratios!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        ratios!!.layout(0, 0, 1080, 300) // the rows again, the chosen one marked
        val row = DataBindingUtil.getBinding<app.aspect.AspectRatioItemBinding>(ratios!!.findViewHolderForAdapterPosition(AspectRatioType.ASPECT_9_16.ordinal)!!.itemView)!!
        // The label and the colour are compared as one pair, so a failure reports both.
        assertEquals("9:16" to fit.getColor(R.color.aspect_selected), row.ratioNameText.text.toString() to row.ratioNameText.currentTextColor)
        val canvas = fit.findViewById<View>(R.id.editorView)
        idle { canvas.height > canvas.width } // SizeObserver's canvas of the chosen ratio
        done(editor, fit, request)
        idle { (editor.viewModel.backgroundState.value as? BackgroundFill.ImageFill)?.imageFilePath.let { it != null && it != before } }
        val result = BitmapFactory.decodeFile((editor.viewModel.backgroundState.value as BackgroundFill.ImageFill).imageFilePath)
        // A ratio of 9:16 means height over width is 16/9, about 1.78. For example, 1080 by 1920
        // gives 1.778, and the 0.02 tolerance covers rounding of the output size.
        assertEquals(16f / 9f, result.height / result.width.toFloat(), 0.02f)
    }

    @Test
    fun borderFramesThePicture() {
        val editor = openEditor()
        val before = (editor.viewModel.backgroundState.value as BackgroundFill.ImageFill).imageFilePath
        val (fit, request) = openFit(editor)
        val tabs = fragment(fit.supportFragmentManager, FitFeatureFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.recyclerViewFeature)
        idle { (tabs.adapter?.itemCount ?: 0) > 0 }
        clickRow(editor, CanvasFeature.BORDER.ordinal, tabs)
        var border: FitBorderFragment? = null
        // takeIf turns a fragment without a view or rows into null, so the loop keeps waiting
        // until the border list is usable.
        idle { border = fragment(fit.supportFragmentManager, FitBorderFragment::class.java)?.takeIf { it.view != null && it.adapter.itemCount > 0 }; border != null }
        val adapter = border!!.adapter
        // Skips rows without a colour and the red one, because a red border couldn't be told apart
        // from the red picture.
        val row = (0 until adapter.itemCount).first { (adapter.getItem(it) as? BorderSizeItem)?.colorData?.value.let { c -> c != null && c != Color.RED } }
        val colour = (adapter.getItem(row) as BorderSizeItem).colorData.value
        clickRow(editor, row, border!!.requireView().findViewById(R.id.recyclerView))
        // A non-zero borderWidth shows the click took effect; a null state counts as 0.
        idle { (fit.viewModel.fitBorderState.value?.borderWidth ?: 0f) > 0f }
        done(editor, fit, request)
        idle { (editor.viewModel.backgroundState.value as? BackgroundFill.ImageFill)?.imageFilePath.let { it != null && it != before } }
        val result = BitmapFactory.decodeFile((editor.viewModel.backgroundState.value as BackgroundFill.ImageFill).imageFilePath)
        // Scans down the middle column for the first pixel unlike row 0's fill. That pixel is
        // where the framed picture begins, with its border outermost, so two rows further in still
        // lies inside the border.
        val top = (0 until result.height).first { result.getPixel(result.width / 2, it) != result.getPixel(result.width / 2, 0) }
        assertEquals(colour, result.getPixel(result.width / 2, top + 2)) // the border inside the picture's edge
        assertEquals(Color.RED, result.getPixel(result.width / 2, result.height / 2))
    }

    /** Picks the GRADIENT group on the fit screen's background page and gives its gradients page once listed. */
    private fun openGradients(editor: EditorActivity, fit: ElriTecActivity): ElriTecGradientsFragment {
        var groups: ElriTecFragment? = null
        // Waits for the background fragment with a view and at least one row, because the row
        // lookup below reads its adapter.
        idle { groups = fragment(fit.supportFragmentManager, ElriTecFragment::class.java)?.takeIf { it.view != null && it.adapter.itemCount > 0 }; groups != null }
        // Finds the group row whose data is FitMode.GRADIENT. Rows of other types give null and
        // are skipped.
        val row = (0 until groups!!.adapter.itemCount).first { (groups!!.adapter.getItem(it) as? BackgroundGroupItem)?.backgroundGroupData == FitMode.GRADIENT }
        clickRow(editor, row, groups!!.requireView().findViewById(R.id.recyclerView))
        var gradients: ElriTecGradientsFragment? = null
        // The gradients page replaces the groups page after the click. It is ready once it has a
        // view and a non-empty adapter.
        idle { gradients = fragment(fit.supportFragmentManager, ElriTecGradientsFragment::class.java)?.takeIf { it.view != null && it.adapter.itemCount > 0 }; gradients != null }
        return gradients!!
    }

    @Test
    fun gradientBackgroundFillsTheCanvas() {
        val editor = openEditor()
        val before = (editor.viewModel.backgroundState.value as BackgroundFill.ImageFill).imageFilePath
        val (fit, request) = openFit(editor)
        val gradients = openGradients(editor, fit)
        // Takes the first gradient row; rows of other item types are skipped.
        val gradient = (0 until gradients.adapter.itemCount).first { gradients.adapter.getItem(it) is GradientColorItem2 }
        clickRow(editor, gradient, gradients.requireView().findViewById(R.id.recyclerView))
        idle { fit.viewModel.backgroundState.value is ElriTecEffect.GradientColorsEffect }
        done(editor, fit, request)
        idle { (editor.viewModel.backgroundState.value as? BackgroundFill.ImageFill)?.imageFilePath.let { it != null && it != before } }
        val result = BitmapFactory.decodeFile((editor.viewModel.backgroundState.value as BackgroundFill.ImageFill).imageFilePath)
        assertNotEquals(result.getPixel(1, 1), result.getPixel(result.width - 2, 1)) // the gradient's two ends
    }

    @Test
    fun expandCardOpensTheDialogBeforeAGradientIsPicked() {
        val editor = openEditor()
        val (fit, _) = openFit(editor)
        val gradients = openGradients(editor, fit)
        DataBindingUtil.getBinding<ExpandableGradientsBinding>(gradients.requireView())!!.mboundView1.performClick() // the card, no gradient picked yet
        // Looks the dialog up in the gradients fragment's child fragment manager under its class
        // name as tag, and passes once it is added.
        idle { gradients.childFragmentManager.findFragmentByTag(ExpandItemsDialog::class.java.name)?.isAdded == true }
    }

    @Test
    fun rotatingKeepsThePicture() {
        val editor = openEditor()
        clickRow(editor, 0) // AddElementFeature.BACKGROUND
        clickRow(editor, 7) // MainFeature.FIT
        // Keeps the controller rather than the activity, because recreate needs it.
        val controller = Robolectric.buildActivity(ElriTecActivity::class.java, shadowOf(editor).nextStartedActivityForResult.intent).setup().visible()
        // recreate destroys and rebuilds the activity as a configuration change does, and get then
        // returns the new instance.
        controller.recreate()
        val fit = controller.get()
        assertFalse(fit.isFinishing)
        // The rebuilt editor view must again hold an item whose bitmap is the red picture, not an
        // empty canvas.
        assertEquals(Color.RED, fit.findViewById<ElriTecEditorView>(R.id.editorView).item!!.bitmap.getPixel(0, 0))
    }

    @Test
    fun blurStrengthSliderChangesTheBlur() {
        val editor = openEditor()
        val (fit, _) = openFit(editor)
        // The screen opens with blur as its background effect, so pressing blur again opens its
        // strength page instead of switching effects.
        idle { (fit.viewModel.backgroundState.value as? ElriTecEffect.ImageEffect)?.effect is ElriTecEffect.ImageEffect.ImageFilter.BlurFilter }
        fit.findViewById<View>(R.id.buttonBlur).performClick() // the blur again: its strength screen
        var slider: android.widget.SeekBar? = null
        idle { slider = fragment(fit.supportFragmentManager, ElriTecAdjustFragment::class.java)?.view?.findViewById(R.id.skAdjustRadius); slider != null }
        // Setting progress alone notifies the listener with fromUser false. The direct call with
        // fromUser true makes the change look like a user's drag.
        slider!!.progress = 20
        shadowOf(slider!!).onSeekBarChangeListener.onProgressChanged(slider, 20, true)
        // Here the radius follows the slider one to one: progress 20 gives blurRadius 20f.
        idle { ((fit.viewModel.backgroundState.value as? ElriTecEffect.ImageEffect)?.effect as? ElriTecEffect.ImageEffect.ImageFilter.BlurFilter)?.blurRadius == 20f }
    }

    @Test
    fun pickedImageBecomesTheBackgroundAroundThePicture() {
        val editor = openEditor()
        val before = (editor.viewModel.backgroundState.value as BackgroundFill.ImageFill).imageFilePath
        val (fit, request) = openFit(editor)
        var groups: ElriTecFragment? = null
        idle { groups = fragment(fit.supportFragmentManager, ElriTecFragment::class.java)?.takeIf { it.view != null }; groups != null }
        // Granting Permissions.GALLERY first lets the tap go straight to starting an activity for
        // result, which the next line reads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*Permissions.GALLERY)
        DataBindingUtil.getBinding<ElriTecBinding2>(groups!!.requireView())!!.itemTwo.performClick() // the image item
        val pick = shadowOf(fit).nextStartedActivityForResult
        // Answers the pick with the file Uri of a 40 by 40 green image returned by image.
        shadowOf(fit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image(40, 40, Color.GREEN, "picked.png"))))
        // effect == null means the picked image shows as it is, with no blur or mosaic over it.
        idle { (fit.viewModel.backgroundState.value as? ElriTecEffect.ImageEffect)?.let { it.effect == null && it.background.getPixel(0, 0) == Color.GREEN } == true }
        done(editor, fit, request)
        idle { (editor.viewModel.backgroundState.value as? BackgroundFill.ImageFill)?.imageFilePath.let { it != null && it != before } }
        val result = BitmapFactory.decodeFile((editor.viewModel.backgroundState.value as BackgroundFill.ImageFill).imageFilePath)
        assertEquals(Color.GREEN, result.getPixel(result.width / 2, 1)) // the picked image above the 3:2 picture
        assertEquals(Color.RED, result.getPixel(result.width / 2, result.height / 2))
    }

    @Test
    fun mosaicPixelatesThePictureBehindIt() {
        // Alternating 1 px red and blue columns make neighbouring pixels always differ, so any
        // pixelation shows up as equal neighbours.
        val stripes = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { for (x in 0 until 300) for (y in 0 until 200) setPixel(x, y, if (x % 2 == 0) Color.RED else Color.BLUE) }
        // Written as a PNG, which is lossless, so the stripes decode exactly.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "stripes.png").apply { outputStream().use { stripes.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Opens the editor on this striped picture instead of the default red one.
        val editor = openEditor(ProjectEntry.NewBackground(Background.Image(file.path)))
        val (fit, _) = openFit(editor)
        fit.findViewById<View>(R.id.buttonMosaic).performClick()
        // The mosaic is ready once its pixel size is 40, the block size that the last assertion
        // relies on.
        idle { ((fit.viewModel.backgroundState.value as? ElriTecEffect.ImageEffect)?.effect as? ElriTecEffect.ImageEffect.ImageFilter.MosaicFilter)?.pixSize == 40f }
        val shown = (fit.findViewById<ImageView>(R.id.backgroundView).drawable as BitmapDrawable).bitmap // ElriTecView's CPU mosaic (PreviewProcessor)
        val picture = (fit.viewModel.backgroundState.value as ElriTecEffect.ImageEffect).background
        assertNotEquals(picture.getPixel(0, 0), picture.getPixel(1, 0)) // the picture's 1px stripes ...
        assertEquals(shown.getPixel(0, 0), shown.getPixel(1, 0)) // ... in one 40px block
    }
}
