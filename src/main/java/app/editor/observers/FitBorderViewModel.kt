/*
 * Keeps the border option list and the selected position for the border screen as one-shot live
 * data.
 */
package app.editor.observers

import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import ui.items.BaseItem

class FitBorderViewModel : BaseViewModel() {

    val borderItems: OneShotLiveData<List<BaseItem>> = OneShotLiveData()
    val selectedPosition: OneShotLiveData<Int> = OneShotLiveData()

}
