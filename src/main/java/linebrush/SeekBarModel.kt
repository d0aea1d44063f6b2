package linebrush

import app.base2.OneShotLiveData
import app.brush.BrushSliderViewModel
import ui.items.BaseItem

/**
 * The line brush screen's state: its pages (colours, textures) and the page to show; the size
 * slider's progress is BrushSliderViewModel's.
 */
class SeekBarModel : BrushSliderViewModel() {
    val tabItems = OneShotLiveData<List<BaseItem>>()
    val selectedTab = OneShotLiveData<Int>()
}
