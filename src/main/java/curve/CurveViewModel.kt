package curve

import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel

/**
 * The text curve screen's state: the slider's progress (0..100, 50 = straight) and the label
 * showing the curve as a percentage of a full turn; the layout binds both (TextCurveBinding).
 */
class CurveViewModel : BaseViewModel() {
    val progress = MutableLiveData(50)
    val labelText = MutableLiveData("0")

    fun updateCurveLabel(label: String) {
        labelText.value = label
    }
}
