/*
 * Exposes a list of QuoteCategory items, aliased here as TextItemModel, through OneShotLiveData.
 */
package edittext

import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.model.QuoteCategory as TextItemModel

class TextListViewModel : BaseViewModel() {
	val items = OneShotLiveData<List<TextItemModel>>()

}
