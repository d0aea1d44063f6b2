package editor

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.editor.Background
import app.editor.observers2.ProjectEntry
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import scanflow.idle
import timewarp.scan.video.timewarpscan.R
import java.io.File

/** The photo editor opened from its intent, as the app's screens start it. */
@RunWith(RobolectricTestRunner::class)
class EditorTest {

    private fun image(w: Int, h: Int): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Opens the editor on a 300x200 picture and waits for its feature list (add background, text, image...). */
    private fun open(): EditorActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = EditorActivity.createIntent(app, ProjectEntry.NewBackground(Background.Image(image(300, 200).path)))
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        idle { activity.viewModel.backgroundState.value != null && feature(activity).adapter!!.itemCount > 0 }
        return activity
    }

    private fun feature(activity: EditorActivity) = activity.findViewById<RecyclerView>(R.id.recyclerViewEditorFeature)

    /** Taps the feature list's row at [position]. */
    private fun clickFeature(activity: EditorActivity, position: Int) {
        val list = feature(activity)
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 300)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun addTextThenUndoRedo() {
        val activity = open()
        val stickers = activity.findViewById<ZoomStickerView>(R.id.stickerView)
        clickFeature(activity, 1)
        idle { stickers.stickers.size == 1 && activity.viewModel.undoRedoState.value!!.undoAvailable }
        activity.findViewById<View>(R.id.menuUndoStep).performClick()
        idle { stickers.stickers.isEmpty() && activity.viewModel.undoRedoState.value!!.redoAvailable }
        activity.findViewById<View>(R.id.menuRedoStep).performClick()
        idle { stickers.stickers.size == 1 }
    }
}
