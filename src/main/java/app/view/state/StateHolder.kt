/*
 * A view model holding one Boolean OneShotLiveData, named event.
 */
package app.view.state

import app.base2.BaseViewModel
import app.base2.OneShotLiveData

class StateHolder : BaseViewModel() {
    /**
     * Lets Java code read event as a plain field.
     */
    @JvmField
    val event = OneShotLiveData<Boolean>()
}
