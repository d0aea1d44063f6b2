package app.editor.observers2

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import app.dialog.confirm.ConfirmDialogFragment

class FinishAction(val activity: EditorActivity) : ConfirmDialogFragment.ConfirmDialogListener() {
    override fun execute() {
        // Confirming this dialog closes the editor activity.
        activity.finish()
    }
}
