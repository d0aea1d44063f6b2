/*
 * Checks the editor through its own views. A text sticker is added, undone and redone, and the
 * toolbar controls are checked for distinct drawings and non-blank descriptions.
 */
package editor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import scanflow.idle
import timewarp.scan.video.timewarpscan.R

/** The photo editor opened from its intent, as the app's screens start it. */
@RunWith(RobolectricTestRunner::class)
class EditorTest {

    @Test
    fun addTextThenUndoRedo() {
        val activity = openEditor()
        val stickers = activity.findViewById<ZoomStickerView>(R.id.stickerView)
        clickRow(activity, 1) // AddElementFeature.ADD_TEXT
        // The sticker view and undo availability must both agree before undo is tapped.
        idle { stickers.stickers.size == 1 && activity.viewModel.undoRedoState.value!!.undoAvailable }
        activity.findViewById<View>(R.id.menuUndoStep).performClick()
        // Undo must empty the sticker view and make redo available.
        idle { stickers.stickers.isEmpty() && activity.viewModel.undoRedoState.value!!.redoAvailable }
        activity.findViewById<View>(R.id.menuRedoStep).performClick()
        idle { stickers.stickers.size == 1 }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun toolbarControlsAreDrawnApartEachWithAWord() {
        val activity = openEditor()
        // Each control is forced visible so all six are measured, whatever the screen's starting
        // state.
        val controls = listOf(R.id.menuAddFont, R.id.menuUndoStep, R.id.menuRedoStep, R.id.menuEditText, R.id.menuClone, R.id.menuDone)
            .map { activity.findViewById<View>(it).apply { visibility = View.VISIBLE } }
        idle { controls.all { it.width > 0 } }
        // NATIVE graphics mode makes draw produce real pixels, so each bitmap reflects what the
        // control shows.
        val drawn = controls.map { Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888).apply { it.draw(Canvas(this)) } }
        // Keeping j below i compares each pair once: 15 comparisons for six controls. sameAs is
        // false on any difference in size or pixels.
        for (i in drawn.indices) for (j in 0 until i) assertFalse(drawn[i].sameAs(drawn[j]))
        assertTrue(controls.none { it.contentDescription.isNullOrBlank() })
    }
}
