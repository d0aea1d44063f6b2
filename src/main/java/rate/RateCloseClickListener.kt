package rate

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * The rate dialog's close button: dismisses it, as kind 1 of app.editor.dialog.ActionClickListener
 * does; that dispatcher waits on the editor's CustomSizeDialog (its kind 0): when it lands, point
 * app.ui.BaseFragment back at it and remove this copy.
 */
class RateCloseClickListener(private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
