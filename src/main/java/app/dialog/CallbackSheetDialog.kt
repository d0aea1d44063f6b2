/*
 * Adds the same nullable, settable callback field, but on the bottom-sheet base.
 */
package app.dialog

import androidx.annotation.LayoutRes

abstract class CallbackSheetDialog<CallBack>(@LayoutRes layout: Int = 0) : BottomSheetBase(layout) {

    var callback: CallBack? = null
}
