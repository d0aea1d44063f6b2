/*
 * Holds the adjust screen's observable state: the filter rows to show, the selected effect paired
 * with its row position, and one-time actions for preview progress changes and progress resets.
 */
package adjustfilter

import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import app.model.Effect.EffectAdjust
import ui.items.BaseItem

class AdjustFilterViewModel : BaseViewModel() {
    val filterItems = OneShotLiveData<List<BaseItem>>()

    val selectedFilter = OneShotLiveData<SelectedFilter>()

    val effectActions = SingleEventLiveData<EffectAction>()

    sealed class EffectAction {
        data class EffectPreviewProgressChanged(val progress: Int) : EffectAction()

        data class EffectReset(val progress: Int) : EffectAction()
    }

    data class SelectedFilter(val filter: EffectAdjust, val position: Int)
}
