/*
 * Holds one-shot LiveData for the brush items and the size and alpha slider positions.
 */
package app.melmedor

import app.base2.OneShotLiveData
import app.brush.BrushSliderViewModel
import ui.items.BaseItem

class MelmeDorViewModel: BrushSliderViewModel() {
    val brushItems = OneShotLiveData<List<BaseItem>>()
    val sizeProgress = OneShotLiveData<Int>()
    val alphaProgress = OneShotLiveData<Int>()
}
