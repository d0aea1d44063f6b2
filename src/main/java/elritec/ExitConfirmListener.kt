package elritec

import app.dialog.confirm.ConfirmDialogFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity

/** The fit screen's leave confirmation: confirming closes the screen without applying the fit. */
class ExitConfirmListener(private val activity: ElriTecActivity) : ConfirmDialogFragment.ConfirmDialogListener() {
    override fun onConfirm() {
        activity.finish()
    }
}
