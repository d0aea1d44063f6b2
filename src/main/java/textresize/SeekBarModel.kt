/*
 * Holds the text resize screen's slider values as observable fields for the layout to bind. None
 * gets an initial value here, so each holds only what the screen posts.
 */
package textresize

import app.base2.BaseViewModel
import app.base2.OneShotLiveData

/**
 * The text resize screen's sliders: the box's width and height (up to the canvas's size), the
 * text size, line spacing and letter spacing of the selected text, as the layout binds them.
 */
class SeekBarModel : BaseViewModel() {
    /**
     * These two set the upper bounds of the width and height sliders.
     */
    val maxWidth = OneShotLiveData<Int>()
    val maxHeight = OneShotLiveData<Int>()
    val width = OneShotLiveData<Int>()
    val height = OneShotLiveData<Int>()
    val textSize = OneShotLiveData<Int>()
    val lineSpacing = OneShotLiveData<Int>()
    val letterSpacing = OneShotLiveData<Int>()
}
