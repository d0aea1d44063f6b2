package editorfeature

import androidx.lifecycle.Observer
import app.editor.shape.ShapeCutoutResult
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.ShapeCutoutActivity

/**
 * A cut-out asked for an image ([kind] 0, the feature list): opens the cut-out screen from the
 * feature list, which then gets its result (request 110) and puts the cut image on the sticker.
 */
class ShapeCutoutObserver(private val fragment: EditorFeatureFragment, private val kind: Int) : Observer<String?> {
    override fun onChanged(value: String?) {
        val imagePath = value ?: return
        ShapeCutoutActivity.launch(fragment, ShapeCutoutResult.NewResult(imagePath))
    }
}
