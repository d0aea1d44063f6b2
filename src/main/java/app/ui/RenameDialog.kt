/*
 * Rename dialog that fills its text field with the name passed in the arguments and wires the
 * close, cancel and save buttons. The initial name stays readable through currentName after setup.
 * Views are cached by id and cleared when the view is destroyed.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import app.dialog.CallbackDialog
import app.editor.dialog.DialogClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import timewarp.scan.video.timewarpscan.R

class RenameDialog: CallbackDialog<RenameDialog.RenameListener>(R.layout.dialog_rename) {

    /**
     * Read once, on first access. A missing argument or missing arguments bundle gives an empty
     * string.
     */
    private val initialText by lazy {
        arguments?.getString("extrasTransitionData") ?: ""
    }

    interface RenameListener {
        fun onRename(name: String)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // The field is filled on every view creation, so the text shown comes from the arguments.
        this.findCachedViewById<TextInputEditText>(R.id.edit)!!.setText(initialText)
        this.findCachedViewById<MaterialButton>(R.id.buttonClose)!!.setOnClickListener(RenameCloseClickListener(this))
        this.findCachedViewById<MaterialButton>(R.id.buttonCancel)!!.setOnClickListener(RenameCancelClickListener(this))
        this.findCachedViewById<MaterialButton>(R.id.buttonSave)!!.setOnClickListener(DialogClickListener(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    companion object{
        const val DEFAULT_INT = 0
    }

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * The cache keeps each found view, so later lookups for the same id skip findViewById. A
     * missing root or id returns null uncached.
     */
    fun <T : View> findCachedViewById(@IdRes id: Int): T? {
        viewCache[id]?.let { return it as? T }
        val root = view ?: return null
        return viewCache.getOrPut(id) {
            root.findViewById<T>(id) ?: return null
        } as? T
    }

    /** The name the dialog opened with (the save click refuses it unchanged). */
    val currentName: String
        get() = initialText

}
