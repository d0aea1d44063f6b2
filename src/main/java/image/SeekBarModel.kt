package image

import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import app.brush.BrushSliderViewModel
import ui.items.BaseItem
import reactive.observer.CallbackObserver

class SeekBarModel : BrushSliderViewModel() {
    val categories = OneShotLiveData<List<BaseItem>>()
    val pathEvents = SingleEventLiveData<String>()
    /**
     * Holds the latest bitmap load, so that a newer pick can cancel it; null before the first
     * pick.
     */
    var currentTask: CallbackObserver<*>? = null

}
