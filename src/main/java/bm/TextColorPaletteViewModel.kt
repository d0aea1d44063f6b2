package bm

import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import ui.items.BaseItem

class TextColorPaletteViewModel : BaseViewModel() {
    /**
     * Holds the other list and the free style list together.
     */
    data class Data(val otherList: List<BaseItem>, val freeStyle: List<BaseItem>)

    val otherColors: OneShotLiveData<List<BaseItem>> = OneShotLiveData()
    val freeStyleColors: OneShotLiveData<List<BaseItem>> = OneShotLiveData()
    val loadingState: OneShotLiveData<Boolean> = OneShotLiveData()

    /**
     * Carries signals with no payload, each delivered once.
     */
    val events = SingleEventLiveData<Void>()
}
