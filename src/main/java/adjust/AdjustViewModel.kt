/*
 * Two OneShotLiveData objects carry the effect's name and the slider's value, and a plain int
 * holds the value the screen opened with. text and size are aliases for those same objects, so
 * posting to either one updates the other as well.
 */
package adjust

import app.base2.BaseViewModel
import app.base2.OneShotLiveData

/**
 * The fit background's blur / mosaic strength screen: the effect's name, the slider's value and
 * the value the screen opened with (reported back when the screen closes unchanged).
 */
class AdjustViewModel : BaseViewModel() {
    val filterName = OneShotLiveData<String>()
    val radius = OneShotLiveData<Int>()
    var intensity = 0

    /** The binding's names for the same LiveData: the label (effect name) and the slider value. */
    @JvmField val text: OneShotLiveData<String> = filterName
    @JvmField val size: OneShotLiveData<Int> = radius
}
