/*
 * Observer that rebuilds the editor toolbar for the view model's selected sticker on each UI event
 * and ignores the event itself. The sticker view gets the selection and redraws, the action group
 * is hidden, and then the menu icons chosen by sticker type are shown.
 */
package app.effects

import android.view.View
import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import events.UiEvent
import app.sticker3.TextSticker
import timewarp.scan.video.timewarpscan.R

/**
 * The editor toolbar's icons for the selected sticker (kind 0 of the merged dispatcher
 * ViewStateObserver, left pending: its other kinds are in-app-messaging and Home code): the action
 * group hides; a text sticker shows edit-text and clone, another sticker clone, no sticker undo and redo. The canvas
 * follows the pick (the layers list selects through the view model).
 */
class SelectedStickerObserver(private val activity: EditorActivity, private val kind: Int) : Observer<UiEvent?> {
    override fun onChanged(value: UiEvent?) {
        val current = activity.viewModel.selectedSticker.value
        activity.findViewById<ZoomStickerView>(R.id.stickerView).apply { selectedSticker = current; invalidate() }
        activity.findViewById<View>(R.id.groupActionIcons).visibility = View.GONE
        // The TextSticker test must come before the null test: a text sticker is also non-null and
        // would otherwise get only clone.
        val shown = when {
            current is TextSticker -> listOf(R.id.menuEditText, R.id.menuClone)
            current != null -> listOf(R.id.menuClone)
            else -> listOf(R.id.menuUndoStep, R.id.menuRedoStep)
        }
        for (id in shown) activity.findViewById<View>(id).visibility = View.VISIBLE
    }
}
