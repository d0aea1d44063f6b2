/*
 * Closes RenameDialog through dismissSafely when its cancel button is tapped, with no rename.
 */
package app.ui

import android.view.View

/**
 * RenameDialog's cancel button: closes the dialog without renaming.
 */
class RenameCancelClickListener(private val dialog: RenameDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismissSafely()
    }
}
