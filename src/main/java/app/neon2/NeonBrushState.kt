/*
 * Extends the brush slider view model with brush items and an intensity value.
 */
package app.neon2

import app.base2.OneShotLiveData
import app.brush.BrushSliderViewModel
import ui.items.BaseItem

class NeonBrushState : BrushSliderViewModel() {
    val brushes = OneShotLiveData<List<BaseItem>>()
    val intensities = OneShotLiveData<Int>()
}
