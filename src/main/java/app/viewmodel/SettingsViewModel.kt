/*
 * Keeps an int and a string settings state as one-shot LiveData values, which the two setters
 * update.
 */
package app.viewmodel

import app.base2.BaseViewModel
import app.base2.OneShotLiveData

internal class SettingsViewModel : BaseViewModel() {
    val intState: OneShotLiveData<Int> = OneShotLiveData()
    val stringState: OneShotLiveData<String> = OneShotLiveData()

    fun setIntState(state: Int){
        intState.setValue(state)
    }

    fun setStringState(value: String){
        stringState.setValue(value)
    }
}
