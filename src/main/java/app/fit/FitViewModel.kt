/*
 * Holds a one-shot live list of ColorListItem entries.
 */
package app.fit

import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import ui.items.ColorListItem

class FitViewModel : BaseViewModel() {
  val items = OneShotLiveData<List<ColorListItem>>()
}
