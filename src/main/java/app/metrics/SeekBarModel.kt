/*
 * Holds seven separate integer counters, each a OneShotLiveData owned by this view model, for
 * other code to post to and observe.
 */
package app.metrics

import app.base2.BaseViewModel
import app.base2.OneShotLiveData

class SeekBarModel : BaseViewModel() {
    val tickCounter = OneShotLiveData<Int>()
    val hitCounter = OneShotLiveData<Int>()
    val missCounter = OneShotLiveData<Int>()
    val errorCounter = OneShotLiveData<Int>()
    val retryCounter = OneShotLiveData<Int>()
    val timeoutCounter = OneShotLiveData<Int>()
    val dropCounter = OneShotLiveData<Int>()
}
