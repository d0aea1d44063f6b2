package app.melmedor

import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.dash.MelmeDorFragment

/**
 * `(Int) -> Unit` callback holding the fragment; forwards the picked value to the brush.
 */
class MelmeDorSizeCallback(
    val fragment: MelmeDorFragment,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // The fixed 14 is passed through unchanged on every pick, as in the size-item path.
        MelmeDorFragment.updateBrush(fragment, p1, 14)
    }
}
