/*
 * Data binding for the background colors panel. The constructor maps the view tree into a
 * seven-slot array, hands four slots to the base class, creates three ClickListener objects with
 * ids 1 to 3, marks bit 2 dirty and requests a rebind. executeBindings then attaches those
 * listeners, and each click comes back through onClick by id. Id 1 opens a color picker dialog, id
 * 2 saves the fragment's selection, and id 3 posts the current background state as
 * BackgroundApplied. setVariable must supply the fragment before clicks do anything.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.background.BackgroundViewModel
import app.editor.Style
import app.editor.dialog.ExpandItemsDialog
import app.model.ColorData
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.colors.ElriTecColorsFragment
import fitcolors.ColorPickListener
import app.editor.templatecolor.FindColorIndex as ColorSelectionMatcher
import callback.ClickListener
import timewarp.scan.video.timewarpscan.R
import ui.items.ColorOptionItem

/**
 * Slots 2, 3, 4 and 6 of the mapped array go to the base class, and init reads slots 0 and 1. The
 * casts assume the layout puts those view types at those slots.
 */
class ElriTecColorsBinding2 private constructor(
    view: View,
    bindings: Array<Any?>
) : ElriTecColorsBinding(
    view,
    bindings[3] as AppCompatImageView,
    bindings[2] as AppCompatImageView,
    bindings[4] as FrameLayout,
    bindings[6] as View
),
    ClickListener.ClickHandler {

    // Bit 0: fragment variable changed, bit 1: click listeners still need to be bound.
    var dirtyFlags: Long = -1L
    val cardView: CardView
    val toggleListener: ClickListener
    val closeListener: ClickListener
    val colorListener: ClickListener

    /**
     * The flags are copied and cleared under the lock, so a change made during this pass sets
     * fresh bits and is handled by the next pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // Only bit 2 attaches listeners. A fragment change (bit 1) needs no rebinding because
        // every listener reads fragment when it is clicked.
        if (dirtyFlags and 2L != 0L) {
            colorView1.setOnClickListener(closeListener)
            colorView2.setOnClickListener(toggleListener)
            cardView.setOnClickListener(colorListener)
        }
    }


    /**
     * Maps seven slots using viewIdMap, then delegates to the private constructor.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIdMap))

    init {
        colorView1.setTag(null);
        colorView2.setTag(null);
        (bindings[0] as ConstraintLayout).tag = null
        cardView = bindings[1] as CardView
        cardView.tag = null
        view.setTag(R.id.dataBinding, this)
        // These ids decide the branch in onClick: 2 saves the selection, 3 applies the background
        // and 1 opens the picker.
        this.toggleListener = ClickListener(this, 2)
        this.closeListener = ClickListener(this, 3)
        this.colorListener = ClickListener(this, 1)
        // Replaces the initial -1 with only the listener bit, so the first executeBindings
        // attaches the three listeners.
        synchronized(this) {
            this.dirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * No observable fields are bound, so a field change never asks for a rebind.
     */
    override fun onFieldChange(i: Int, value: Any?, fieldId: Int): Boolean = false

    /**
     * Only variable id 3 (the fragment) is accepted. Any other id returns false, which tells the
     * caller this binding does not own that variable.
     */
    override fun setVariable(i: Int, value: Any?): Boolean {
        when (i) {
            3 -> {
                fragment = value as ElriTecColorsFragment?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                }
                notifyPropertyChanged(3)
                requestRebind()
                return true
            }

            else -> return false
        }
    }
    override fun onClick(id: Int, view: View) {
        when (id) {
            1 -> {
                // Clicks do nothing while no fragment has been set.
                fragment?.let { fragment ->
                    val selection =
                        if (fragment.adapter.selectedCount() > 0)
                            (fragment.adapter.getItem(fragment.adapter.selectedPositions().first())
                            as ColorOptionItem).data else null

                    // The dialog gets the first selected color, or null when nothing is selected,
                    // so it can highlight the current choice. The cast assumes every adapter item
                    // is a ColorOptionItem.
                    val callback = ExpandItemsDialog<ColorData>()
                    callback.expandType = Style.BlankStyle
                    callback.countSelector = ColorSelectionMatcher(selection)
                    callback.callback = ColorPickListener(fragment)
                    callback.showOnce(fragment.childFragmentManager)
                }
            }
            2 -> {
                fragment?.saveSelection()
            }
            3 -> {
                // Returns without posting an event when the fragment is unset or the background
                // state is still null.
                val fragment = fragment ?: return
                val effect = fragment.backgroundViewModel.backgroundState.value
                    ?: return
                fragment.backgroundViewModel.backgroundEvents
                    .setEventValue(BackgroundViewModel.BackgroundEvent.BackgroundApplied(effect))
            }
        }
    }
    companion object {
        /**
         * Maps view ids to array slots: buttonExpand to 4, recyclerView to 5 and line to 6.
         */
        val viewIdMap = SparseIntArray().apply {
            put(R.id.buttonExpand, 4)
            put(R.id.recyclerView, 5)
            put(R.id.line, 6)
        }
    }

    /** Marks everything dirty again (the listeners' bit, as after construction) and schedules a pass. */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }
}
