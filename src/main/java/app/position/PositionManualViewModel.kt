/*
 * Holds one one-shot observable int for the manual position step; the view model adds no logic of
 * its own.
 */
package app.position

import app.base2.BaseViewModel
import app.base2.OneShotLiveData

/**
 * The manual position screen's state: the step (slider 0..n, a move of step + 1 px) the arrows move the
 * sticker by, kept in the session by PositionManualFragment; PositionManualBinding shows it.
 */
class PositionManualViewModel : BaseViewModel() {
    @JvmField
    val position = OneShotLiveData<Int>()
}
