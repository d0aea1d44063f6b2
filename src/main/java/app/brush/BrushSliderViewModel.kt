/*
 * Holds a brush size value that callers post through setBrushSizeProgress.
 */
package app.brush

import app.base2.BaseViewModel
import app.base2.OneShotLiveData

open class BrushSliderViewModel : BaseViewModel() {

  val value = OneShotLiveData<Int>()

  fun setBrushSizeProgress(value: Int) {
    this.value.postValue(value)
  }
}
