package curve

import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel
import app.base2.OneShotLiveData

/**
 * The text curve screen's state: the slider's progress (0..100, 50 = straight) and the label
 * showing the curve as a percentage of a full turn; the layout binds both (TextCurveBinding).
 */
class CurveViewModel : BaseViewModel() {
    val progress = OneShotLiveData(50)
    val labelText = OneShotLiveData("0")

    fun updateCurveLabel(label: String) {
        labelText.value = label
    }
}
