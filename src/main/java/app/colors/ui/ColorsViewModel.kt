package app.colors.ui

import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import ui.items.BaseItem

class ColorsViewModel : BaseViewModel() {
    /**
     * Palette items are delivered once to the observer rather than replayed.
     */
    val palettes: OneShotLiveData<List<BaseItem>> = OneShotLiveData()
}
