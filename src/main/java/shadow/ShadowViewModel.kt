/*
 * Shadow panel state: a one-shot item list and observable ints for offset X, offset Y and blur
 * progress.
 */
package shadow

import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import androidx.databinding.ObservableInt
import ui.items.BaseItem

class ShadowViewModel : BaseViewModel() {

    val items = OneShotLiveData<List<BaseItem>>()

    val offsetXProgress = ObservableInt()

    val offsetYProgress = ObservableInt()

    val blurProgress = ObservableInt()
}
