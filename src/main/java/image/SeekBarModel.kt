/*
 * Adds the line brush screen's tab list, one-shot path events and the pending image load to the
 * brush slider view model, so a newer load can cancel an older one.
 */
package image

import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import app.brush.BrushSliderViewModel
import ui.items.BaseItem
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as CallbackObserver

class SeekBarModel : BrushSliderViewModel() {
    val tabItems = OneShotLiveData<List<BaseItem>>()
    val pathEvents = SingleEventLiveData<String>()
    /** The page the line brush screen shows. */
    val selectedTab = OneShotLiveData<Int>()
    var currentTask: CallbackObserver<*>? = null

}
