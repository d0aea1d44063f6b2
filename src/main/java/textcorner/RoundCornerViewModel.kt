/*
 * Keeps the round-corner slider's value as observable state for the screen.
 */
package textcorner

import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel

/**
 * The text background's round-corner screen: the corner radius as a percent (the slider's
 * progress), set by the screen as the user drags.
 */
class RoundCornerViewModel : BaseViewModel() {
    /**
     * Starts at 0, so observers first get a 0 percent radius.
     */
    val radius = MutableLiveData(0)

    fun setRadius(percent: Int) {
        radius.value = percent
    }
}
