/*
 * Adds a settable, nullable callback of a type the caller chooses to the dialog base.
 */
package app.dialog

import androidx.annotation.LayoutRes

abstract class CallbackDialog<CallBack>(@LayoutRes layout: Int = 0) : BaseDialog(layout) {

    var callback: CallBack? = null
}
