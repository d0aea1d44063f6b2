/*
 * Finishes the held ElriTecActivity when the user confirms the ConfirmDialogFragment this listener
 * is attached to.
 */
package app.background

import app.dialog.confirm.ConfirmDialogFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity

class ElriTecCloseListener(
    val activity: ElriTecActivity
) : ConfirmDialogFragment.ConfirmDialogListener() {
    override fun onConfirm() {
        activity.finish()
    }
}
