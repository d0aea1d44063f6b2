/*
 * Holds the blur screen's slider progress and its label as two separate LiveData that callers set
 * independently.
 */
package blur

import app.base2.BaseViewModel
import app.base2.OneShotLiveData

/**
 * The background blur screen's state: the radius slider's progress and its label, which
 * BackgroundBlurBinding2 shows (the reset button sets both to 0).
 */
class BlurViewModel : BaseViewModel() {
    @JvmField
    val textLiveData = OneShotLiveData<String>()

    @JvmField
    val progressLiveData = OneShotLiveData<Int>()

    /**
     * Setting the progress leaves the text unchanged, so a caller that moves the slider sets both.
     */
    fun setProgress(progress: Int) {
        progressLiveData.value = progress
    }

    fun setText(text: String) {
        textLiveData.value = text
    }
}
