/*
 * Keeps brush size and alpha as observable values that both start at 50.
 */
package app.caltazo

import app.base2.BaseViewModel
import app.base2.OneShotLiveData

class BrushStateHolder : BaseViewModel() {
    val sizeState = OneShotLiveData(50)
    val alphaState = OneShotLiveData(50)
}
