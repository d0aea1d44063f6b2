/*
 * Observer that hands each emitted shape list to the cut-out activity's shapeAdapter, cast to an
 * ItemAdapter of Any; kind is not read.
 */
package app.effects

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.ShapeCutoutActivity

/** The shape cut-out screen's shapes put in its list (kind 1 of the merged dispatcher MultiEventObserver, left pending). */
class ShapeListObserver(private val activity: ShapeCutoutActivity, private val kind: Int) : Observer<List<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: List<Any>) {
        (activity.shapeAdapter as adapter2.ItemAdapter<Any>).setItems(value)
    }
}
