package shadow

import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import ui.items.BaseItem

/**
 * Holds one-shot values for the shadow screen: the item list, offsets and blur radius.
 */
class ShadowViewModel : BaseViewModel() {

    val items = OneShotLiveData<List<BaseItem>>()

    val offsetX = OneShotLiveData<Int>()

    val offsetY = OneShotLiveData<Int>()

    val blurRadius = OneShotLiveData<Int>()
}
