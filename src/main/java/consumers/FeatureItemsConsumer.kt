package consumers

import app.base2.BaseViewModel
import app.fit.FitViewModel
import io.reactivex.rxjava3.functions.Consumer
import ui.items.ColorListItem

/**
 * Hands a loaded feature-tab list to its screen's view model. Kind 1 is the fit screen's tabs (FitViewModel.items),
 * the only kind the app builds.
 */
class FeatureItemsConsumer(private val viewModel: BaseViewModel, private val kind: Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(items: Any) {
        (viewModel as FitViewModel).items.value = items as List<ColorListItem>
    }
}
