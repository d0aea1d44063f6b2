/*
 * Open base view model holding a list screen's rows in items, a OneShotLiveData<List<BaseItem>>
 * that subclasses inherit.
 */
package items

import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import ui.items.BaseItem

/**
 * A view model that holds the rows of one list screen; a loader's result is published into [items]
 * (elritec.ResultConsumer, kinds other than 0).
 */
open class ItemListViewModel : BaseViewModel() {

    val items = OneShotLiveData<List<BaseItem>>()
}
