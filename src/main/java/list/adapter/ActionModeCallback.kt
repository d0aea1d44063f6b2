package list.adapter

import android.view.Menu
import android.view.MenuItem
import adapter2.ItemAdapter
import adapter2.items
import adapter2.selectionMode
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import timewarp.scan.video.timewarpscan.R

/**
 * Links an ActionMode to the adapter's selection. It turns selection mode 2 on at creation and 0
 * plus a cleared selection on destroy, and forwards every callback to an optional listener.
 */
class ActionModeCallback(
    val targetActivity: AppCompatActivity,
    private val adapter: ItemAdapter<*>,
    private val listener: ActionModeListener?
) : ActionMode.Callback {

    /**
     * Lets a caller change the action mode and take over the title update through
     * onSelectionChanged.
     */
    interface ActionModeListener : ActionMode.Callback {

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean

        override fun onDestroyActionMode(mode: ActionMode)

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean

        fun onSelectionChanged(mode: ActionMode?, selectedCount: Int)

    }

    private var selectionStarted: Boolean = false

    /**
     * Menu resource inflated into the action mode.
     */
    private val menuResId: Int = R.menu.menu_select

    private val TAG: String = ActionModeCallback::class.java.simpleName

    /**
     * Stays null while no action mode is active, and isActionModeActive depends on that.
     */
    var actionMode: ActionMode? = null

    /** Whether a long press on a row may open the action mode (the gallery turns it on). */
    var isActionModeEnabled: Boolean = false

    /**
     * Called when action mode is first created. The menu supplied will be used to
     * generate action buttons for the action mode.
     *
     * @param mode ActionMode that action mode this is
     * @param menu Menu used to populate action buttons
     * @return true if the action mode should be created, false if entering this
     * mode should be aborted.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // The menu is inflated before the listener is consulted, so a listener can still change or
        // remove the items.
        mode.menuInflater.inflate(menuResId, menu)
        adapter.selectionMode = 2
        // With no listener, the mode is always created.
        return listener == null || listener.onCreateActionMode(mode, menu)
    }

    /**
     * Called to refresh an action mode's action menu whenever it is invalidated.
     *
     * @param mode ActionMode that action mode this is
     * @param menu Menu used to populate action buttons
     * @return true if the menu or action mode was updated, false otherwise.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Returns false when there is no listener, so nothing is reported as updated.
        return listener?.onPrepareActionMode(mode, menu) == true
    }

    /**
     * Called when the user exits the action mode
     *
     * @param mode ActionMode that action mode this is
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        // The mode is reset and the selection cleared before the listener is told, so the listener
        // sees an empty selection.
        adapter.selectionMode = 0
        adapter.clearSelection()
        // Cleared so that selectItem stops updating the title once the mode has ended.
        this.actionMode = null
        listener?.onDestroyActionMode(mode)
    }

    /**
     * Called to report a user click on an action button.
     *
     * @param mode The current ActionMode
     * @param item The item that was clicked
     * @return true if this callback handled the event, false if the standard MenuItem
     * invocation should continue.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return listener?.onActionItemClicked(mode, item) == true
    }

    /**
     * An out-of-range position is ignored, but the title is still refreshed. In mode 1 an item can
     * only be selected, never deselected. In mode 2 each call toggles the item.
     */
    fun selectItem(position: Int) {
        val total = adapter.items.size
        // Both ends are included, so for 5 items positions 0 through 4 are accepted and -1 or 5
        // are skipped.
        if (position >= 0 && position <= total - 1) {
            // && binds tighter than ||, so this reads (mode 1 and not selected) or mode 2.
            if (adapter.selectionMode == 1 && !adapter.isSelected(position) || adapter.selectionMode == 2) {
                adapter.toggleSelection(position)
            }
        }
        if (actionMode != null) updateTitle(adapter.getSelectedItemCount())
    }

    fun updateTitle(selectedCount: Int) {
        // The listener takes over the title. The count string is only set when there is no
        // listener.
        listener?.onSelectionChanged(actionMode, selectedCount)
            ?: run {
                actionMode?.title = selectedCount.toString()
            }
    }

    /**
     * Returns if the action mode is currently active.
     *
     * @return true if action mode is active, false otherwise
     */
    fun isActionModeActive(): Boolean {
        return actionMode != null
    }

}
