package editor

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import app.brush2.StickerType
import app.feature.items.ImageFeatureItem
import app.sticker.BitmapSticker
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.ShapeCutoutActivity
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import com.shapecutout.ShapeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import scanflow.idle
import timewarp.scan.video.timewarpscan.R

/** An image sticker's tools (ShapeFeature: opacity, position, border, cut-out) from the editor's feature list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerToolsTest {

    private lateinit var editor: EditorActivity

    /** Adds a blue 200x100 image sticker the way the app's add paths do (EditorViewModel.addProvider) and waits for its tools. */
    private fun imageSticker(): BitmapSticker {
        editor = openEditor()
        val file = image(200, 100, Color.BLUE, "sticker.png")
        editor.viewModel.addProvider(ImageFeatureItem(true, file.path, true, BitmapFactory.decodeFile(file.path), StickerType.IMAGE))
        val stickers = editor.findViewById<ZoomStickerView>(R.id.stickerView)
        idle { stickers.stickers.size == 1 && editor.viewModel.selectedSticker.value is BitmapSticker }
        return stickers.stickers[0] as BitmapSticker
    }

    @Test
    fun cutoutMakesOutsideTransparentAndReplacesImage() {
        val sticker = imageSticker()
        clickRow(editor, 3) // OPACITY, POSITION, BORDER, CUTOUT
        val started = shadowOf(editor).nextStartedActivityForResult
        val cutout = Robolectric.buildActivity(ShapeCutoutActivity::class.java, started.intent).setup().get()
        idle { cutout.findViewById<ShapeView>(R.id.shapeView).shape != null && cutout.findViewById<ImageView>(R.id.imageBackground).drawable != null }
        cutout.findViewById<View>(R.id.menuDone).performClick()
        idle { shadowOf(cutout).resultCode == Activity.RESULT_OK }
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(cutout).resultIntent)
        val path = sticker.state.path
        idle { sticker.state.path != path }
        assertEquals(0, sticker.bitmap.getPixel(0, 0) ushr 24)
        assertEquals(Color.BLUE, sticker.bitmap.getPixel(sticker.bitmap.width / 2, sticker.bitmap.height / 2))
    }
}
