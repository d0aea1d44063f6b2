package editor

import android.view.View
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        idle { stickers.stickers.size == 1 && activity.viewModel.undoRedoState.value!!.undoAvailable }
        activity.findViewById<View>(R.id.menuUndoStep).performClick()
        idle { stickers.stickers.isEmpty() && activity.viewModel.undoRedoState.value!!.redoAvailable }
        activity.findViewById<View>(R.id.menuRedoStep).performClick()
        idle { stickers.stickers.size == 1 }
    }
}
