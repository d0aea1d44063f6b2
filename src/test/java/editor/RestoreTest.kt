/*
 * Opens the editor on a new 300x200 image background, adds a text sticker from the feature list,
 * then pauses and resumes the activity so the autosave writes its state file. A second editor is
 * then opened with ProjectEntry.Restore, and the test checks that its only sticker has the same
 * text. The steps must run in this order: the second editor can restore the draft only after the
 * state file has content.
 */
package editor

import app.editor.Background
import app.editor.observers2.ProjectEntry
import app.sticker3.TextSticker
import app.storage.EditStateStore
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import scanflow.idle
import timewarp.scan.video.timewarpscan.R

/** The editor's draft: the autosave writes it, ProjectEntry.Restore reopens it. */
@RunWith(RobolectricTestRunner::class)
class RestoreTest {

    @Test
    fun savedDraftReopensWithItsSticker() {
        val context = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(EditorActivity::class.java,
            EditorActivity.createIntent(context, ProjectEntry.NewBackground(Background.Image(image(300, 200).path)))).setup()
        val first = controller.get()
        // Waits for both the loaded background and a filled feature list, because clickRow needs
        // row 1 to be bound.
        idle { first.viewModel.backgroundState.value != null && featureList(first).adapter!!.itemCount > 0 }
        clickRow(first, 1) // AddElementFeature.ADD_TEXT
        val stickers = first.findViewById<ZoomStickerView>(R.id.stickerView).stickers
        idle { stickers.size == 1 }
        controller.pause().resume() // the autosave starts on a resume in edit mode, its first write after 10 s
        // Allows 20 s, twice the delay before the first write, and stops waiting as soon as the
        // state file is non-empty.
        idle(20_000) { EditStateStore.stateFile.length() > 0 }
        val text = (stickers[0] as TextSticker).state.text

        val second = openEditor(ProjectEntry.Restore)
        val restored = second.findViewById<ZoomStickerView>(R.id.stickerView).stickers
        idle { restored.size == 1 }
        assertEquals(text, (restored[0] as TextSticker).state.text)
    }
}
