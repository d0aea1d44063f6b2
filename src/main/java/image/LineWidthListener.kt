/*
 * Adapts an Int callback by passing each value to the fragment's updateLineBrush.
 */
package image

import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.line.LineBrushFragment

class LineWidthListener(
    private val fragment: LineBrushFragment
) : (Int) -> Unit {

    override fun invoke(value: Int) = fragment.updateLineBrush(value)
}
