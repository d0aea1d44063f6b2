package selection

import adapter.SelectableAdapter
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import timewarp.scan.video.timewarpscan.R

/**
 * Ties a support ActionMode (menu_select) to a SelectableAdapter's selection: selection mode 2
 * while it is open, selection cleared when it ends; the title follows the selected count.
 */
class ActionModeController(
    val activity: AppCompatActivity,
    private val adapter: SelectableAdapter<*>,
    private val listener: Listener?
) : ActionMode.Callback {

    /** The screen's side of the action mode; it also sets the title for a selected count. */
    interface Listener : ActionMode.Callback {
        fun onSelectionChanged(mode: ActionMode?, selectedCount: Int)
    }

    var isActionModeEnabled = false
    var actionMode: ActionMode? = null

    fun isActionModeActive() = actionMode != null

    fun toggleSelection(position: Int) {
        if (position in 0 until adapter.itemCount) adapter.toggleSelection(position)
        updateSelectionCount(adapter.getSelectedCount())
    }

    fun updateSelectionCount(count: Int) {
        if (actionMode != null) listener?.onSelectionChanged(actionMode, count)
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.menu_select, menu)
        adapter.selectionMode = 2
        return listener?.onCreateActionMode(mode, menu) ?: true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = listener?.onPrepareActionMode(mode, menu) == true

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = listener?.onActionItemClicked(mode, item) == true

    override fun onDestroyActionMode(mode: ActionMode) {
        adapter.clearSelection()
        actionMode = null
        listener?.onDestroyActionMode(mode)
    }
}
