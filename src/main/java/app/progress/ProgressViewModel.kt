/*
 * Holds three one-shot observable values and no logic: the selected type and two ints, which
 * callers set and observe.
 */
package app.progress

import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.effect.AdjustType

/**
 * The adjust screen's strength slider: which adjustment is selected, its stored strength, and the
 * strength the user dragged to.
 */
class ProgressViewModel : BaseViewModel() {
    val selectedType = OneShotLiveData<AdjustType>()
    val adjustProgress = OneShotLiveData<Int>()
    val progressState = OneShotLiveData<Int>()
}
