/*
 * A view model that holds only a one-shot integer intensity state.
 */
package app.transition.data

import app.base2.BaseViewModel
import app.base2.OneShotLiveData

class GlitchFilterViewModel : BaseViewModel() {
    val intensityState = OneShotLiveData<Int>()
}
