/*
 * Both LiveData fields are created with no value, and nothing here sets them, so they stay unset
 * until another class assigns them.
 */
package opacity

import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel
import app.base2.OneShotLiveData

/**
 * The opacity screen's values as its layout shows them: the bar's value (0..255) and its text.
 */
class OpacityModel : BaseViewModel() {

    @JvmField
    val maxValue = OneShotLiveData<Int>()

    @JvmField
    val maxText = OneShotLiveData<String>()
}
