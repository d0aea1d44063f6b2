/*
 * Runs the owner's action on a view click; a null action does nothing.
 */
package app.editor.observers2

import android.view.View
import android.view.View.OnClickListener as ViewClickListener
import app.model.SnackBarData

class ClickDelegate(val owner: SnackBarData) : ViewClickListener {
    override fun onClick(v: View) {
        owner.action?.invoke()
    }
}
