package app.editor.dialog

import android.view.View
import android.widget.Toast
import app.ui.RenameDialog
import com.google.android.material.textfield.TextInputEditText
import timewarp.scan.video.timewarpscan.R

/**
 * RenameDialog's save button. Stands for DialogClickListener's default kind (the rename save) until that
 * dispatcher builds with the expand dialog (its kind 0); then RenameDialog's import points at it and this goes.
 * A blank or unchanged name is refused with a toast; otherwise the listener gets the name and the dialog closes.
 */
class SaveClickListener(private val dialog: RenameDialog, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val name = dialog.requireView().findViewById<TextInputEditText>(R.id.edit).text.toString()
        when {
            name.isBlank() -> Toast.makeText(dialog.requireContext(), R.string.error_empty_name, Toast.LENGTH_SHORT).show()
            name == dialog.currentName -> Toast.makeText(dialog.requireContext(), R.string.error_same_name, Toast.LENGTH_SHORT).show()
            else -> {
                dialog.callback?.onRename(name)
                dialog.dismissSafely()
            }
        }
    }
}
