/*
 * Shows a colour wheel that is linked to a brightness bar, and passes each colour the user chooses
 * to onColorPicked. Views are found through findCachedView, which keeps each one it finds in
 * viewCache. The cache is cleared in releaseViews and in onDestroyView, so a recreated view is
 * never served views from the old layout.
 */
package app.editor.dialog

import android.os.Bundle
import android.view.View
import app.base2.BaseLayoutDialogFragment
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar
import com.skydoves.colorpickerview.listeners.ColorListener as ColorSelectionListener
import timewarp.scan.video.timewarpscan.R

/**
 * onColorPicked gets each colour the user picks on the wheel or the brightness bar.
 */
class ColorPickerDialog(private val onColorPicked: (Int) -> Unit) :
    BaseLayoutDialogFragment(R.layout.dialog_pick_color) {

    override fun getThemeResId(): Int = R.style.style_dialog_70

    override fun releaseViews() {
        viewCache.clear()
    }

    override fun setupViews(state: Bundle?) {
        val colorPickerView = findCachedView(R.id.colorPickerView) as ColorPickerView
        val brightnessSlideBar = findCachedView(R.id.brightnessSlideBar) as BrightnessSlideBar
        colorPickerView.attachBrightnessSlider(brightnessSlideBar)
        // The listener is attached after the slider is linked, so a colour changed on the bar also
        // reaches onColorPicked.
        colorPickerView.setColorListener(ColorListener(onColorPicked))
    }

    private class ColorListener(private val onColorPicked: (Int) -> Unit) : ColorSelectionListener {

        override fun onColorSelected(color: Int, fromUser: Boolean) {
            // Changes not made by the user, such as the wheel setting its own colour, are not
            // forwarded.
            if (fromUser) onColorPicked(color)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the view is destroyed, the cached views belong to a dead hierarchy and must not be
        // used again.
        viewCache.clear()
    }

    val viewCache = LinkedHashMap<Int, View>()

    /**
     * Returns null before the view exists or when the id is not in the layout. Nulls are not
     * cached, so a later call tries the lookup again.
     */
    fun findCachedView(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = view?.findViewById<View>(id)
            if (cachedView != null)
                viewCache[id] = cachedView
        }
        return cachedView
    }

    /** Hands [color] to onColorPicked (ColorPickerBinding's confirm button with the wheel's current colour). */
    fun deliverColor(color: Int) = onColorPicked(color)
}
