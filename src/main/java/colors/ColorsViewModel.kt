/*
 * Holds the colours screen's observable state. selectionState receives row positions from
 * ColorLongClickListener, while colorEvents and effectState carry the rows and an ElriTecEffect.
 */
package colors

import app.background.ElriTecEffect
import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import ui.items.ColorOptionItem

/**
 * The fit background's colour list: its rows, the row to highlight, and the background the
 * screen opened with (posted back when the screen closes without a choice).
 */
class ColorsViewModel : BaseViewModel() {
    val colorEvents = OneShotLiveData<List<ColorOptionItem>>()
    val selectionState = SingleEventLiveData<Int>()
    val effectState = OneShotLiveData<ElriTecEffect>()
}
