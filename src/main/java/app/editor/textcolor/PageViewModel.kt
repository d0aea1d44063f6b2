package app.editor.textcolor

import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.brush2.Background
import ui.items.BaseItem

class PageViewModel : BaseViewModel() {
    val words = OneShotLiveData<List<BaseItem>>()
    val loadingState = OneShotLiveData<Boolean>()
    val colorState = OneShotLiveData<Background.WordBackground>()
    /**
     * Null until assigned, so readers must handle null.
     */
    var colorIndices: IntArray? = null
}
