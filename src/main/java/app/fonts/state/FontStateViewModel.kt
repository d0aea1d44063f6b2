/*
 * Holds a one-off event stream of LoadState values, either LoadIdle or LoadSuccess carrying the
 * resulting BackgroundFill.
 */
package app.fonts.state

import app.background2.BackgroundFill
import app.base2.BaseViewModel
import app.base2.SingleEventLiveData

class FontStateViewModel : BaseViewModel() {
    val stateQueue = SingleEventLiveData<LoadState>()

    sealed class LoadState {
        object LoadIdle : LoadState()
        data class LoadSuccess(val state: BackgroundFill) : LoadState() {
            /**
             * Omits the class name, so a result prints as "Success(state=...)".
             */
            override fun toString(): String = "Success(state=$state)"
        }
    }
}
