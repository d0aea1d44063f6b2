/*
 * Holds the neon list's items and the index of its selected item for observers.
 */
package app.neon

import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import ui.items.BaseItem

class NeonItemsViewModel : BaseViewModel() {
    val items = OneShotLiveData<List<BaseItem>>()
    @JvmField val selectedIndex = OneShotLiveData<Int>()
}
