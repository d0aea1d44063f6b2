/*
 * Color-picker callback: casts the argument to Number, resets the seek bar, applies the border in
 * that color, then clears the list selection.
 */
package border.ui

import com.albevio.piceditor.photoeffect.ui.editor.feature.common.border.BorderFragment

class BorderInvokeAction(val fragment: BorderFragment) : (Any) -> Unit {

    override fun invoke(param: Any) {
        val color: Int = (param as Number).toInt()
        BorderFragment.resetSeekBarDefault(fragment)
        BorderFragment.applyBorder(fragment, color)
        fragment.adapter.clearSelection()
    }

}
