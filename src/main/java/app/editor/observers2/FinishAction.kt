/*
 * Finishes the editor activity when the confirm dialog reports a confirmation, which closes the
 * editor.
 */
package app.editor.observers2

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import app.dialog.confirm.ConfirmDialogFragment

class FinishAction(val activity: EditorActivity) : ConfirmDialogFragment.ConfirmDialogListener() {
    override fun onConfirm() {
        activity.finish()
    }
}
