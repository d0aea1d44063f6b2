/*
 * Closes RenameDialog through dismissSafely when its close button is tapped, with no rename.
 */
package app.ui

import android.view.View

/**
 * RenameDialog's close button: closes the dialog without renaming.
 */
class RenameCloseClickListener(private val dialog: RenameDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismissSafely()
    }
}
