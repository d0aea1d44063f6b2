/*
 * rotation starts at 180. setRotation stores any value without clamping, so values outside 0..360
 * pass through.
 */
package observers

import app.base2.BaseViewModel
import app.base2.OneShotLiveData

/**
 * The position screen's state: the selected sticker's rotation on the 0..360 slider (180 = upright), which
 * RotateBinding shows on the slider and its label.
 */
class PositionViewModel : BaseViewModel() {
    @JvmField
    val rotation = OneShotLiveData(180)

    fun setRotation(value: Int) {
        rotation.value = value
    }
}
