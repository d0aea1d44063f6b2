/*
 * Holds two integer LiveData values and contains no logic.
 */
package app.decorator.state

import app.base2.BaseViewModel
import app.base2.OneShotLiveData

class ValuePairViewModel : BaseViewModel() {
    val firstValue: OneShotLiveData<Int> = OneShotLiveData()
    val secondValue: OneShotLiveData<Int> = OneShotLiveData()
}
