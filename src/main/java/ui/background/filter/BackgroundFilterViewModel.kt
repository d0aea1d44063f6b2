/*
 * Holds the filter items for BackgroundFilterFragment as one-shot live data.
 */
package ui.background.filter

import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import ui.items.BaseItem

class BackgroundFilterViewModel : BaseViewModel() {
    val itemsState = OneShotLiveData<List<BaseItem>>()
}
