/*
 * Data binding for the text template colors panel. The constructor maps the view tree into four
 * slots, passes slot 2 to the base class, creates one ClickListener with id 1 and marks bit 2
 * dirty, so the next executeBindings attaches that listener to the card. A click on the card opens
 * an ExpandItemsDialog seeded with the adapter's first selected color. The dialog does nothing
 * until setVariable has stored the fragment.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.editor.Style
import app.editor.dialog.ExpandItemsDialog
import app.model.ColorData
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.color.TextTemplateColorsFragment
import callback.ClickListener
import app.editor.templatecolor.ColorResultListener as TemplateColorPickListener
import app.editor.templatecolor.FindColorIndex as TemplateColorSelectionMatcher
import timewarp.scan.video.timewarpscan.R
import ui.items.ColorItem

class TextTemplateColorsBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : TemplateColorsBindingBase(view, bindings[2] as FrameLayout),
    ClickListener.ClickHandler {

    // Bit 0: fragment variable changed, bit 1: click listener still needs to be bound.
    var dirtyFlags: Long = -1L
    val cardView: CardView
    val clickListener: ClickListener

    /**
     * The flags are taken and zeroed inside the lock, so changes during the pass schedule another
     * one.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // Bit 1 (fragment set) is ignored here because the listener looks up fragment at click
        // time.
        if (dirtyFlags and 2L != 0L) {
            cardView.setOnClickListener(clickListener)
        }
    }

    /**
     * Maps four slots: 0 and 1 are read in init, 2 and 3 come from viewIdMap.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdMap))

    init {
        (bindings[0] as ConstraintLayout).tag = null
        cardView = bindings[1] as CardView
        cardView.tag = null
        view.setTag(R.id.dataBinding, this)
        this.clickListener = ClickListener(this, 1);
        synchronized(this) {
            // Overrides the initial -1 with only the listener bit.
            this.dirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * Returns true while any dirty bit is still set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Accepts only variable id 3 and returns false for any other id.
     */
    override fun setVariable(i: Int, value: Any?): Boolean =
        when (i) {
            3 -> {
                fragment = value as TextTemplateColorsFragment?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                }
                notifyPropertyChanged(3)
                requestRebind()
                true
            }
            else -> false
        }


    override fun onFieldChange(i: Int, value: Any?, fieldId: Int): Boolean =
        false
    /**
     * The id is not checked because only one listener, id 1, routes here.
     */
    override fun onClick(id: Int, view: View) {
        fragment?.let { fragment ->
            val selection =
                if (fragment.adapter.selectedCount() > 0)
                    (fragment.adapter.getItem(fragment.adapter.selectedPositions().first())
                    as ColorItem).data
                else null

            val callback = ExpandItemsDialog<ColorData>()
            // Uses RightStyle, where the background panel's dialog uses BlankStyle.
            callback.expandType = Style.RightStyle
            callback.countSelector = TemplateColorSelectionMatcher(selection)
            callback.callback = TemplateColorPickListener(fragment)
            callback.showOnce(fragment.childFragmentManager)
        }
    }

    companion object {
        /**
         * buttonExpand maps to slot 2, which becomes the base class FrameLayout, and recyclerView
         * maps to slot 3.
         */
        val viewIdMap = SparseIntArray().apply {
            put(R.id.buttonExpand, 2)
            put(R.id.recyclerView, 3)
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
