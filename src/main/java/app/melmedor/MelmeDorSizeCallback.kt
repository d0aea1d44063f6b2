package app.melmedor

import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.dash.MelmeDorFragment

/**
 * `(Int) -> Unit` callback holding the fragment; forwards the picked value to the brush.
 */
class MelmeDorSizeCallback(
    val fragment: MelmeDorFragment,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // Only the colour is given: size, dash width and space keep the sliders' values.
        MelmeDorFragment.updateBrush(fragment, p1)
    }
}
