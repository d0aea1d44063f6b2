package effects

import androidx.lifecycle.Observer
import app.draw.brush.Brush
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity
import com.albevio.piceditor.photoeffect.view.alnoza.AlnoZaView
import timewarp.scan.video.timewarpscan.R

/**
 * The strokes of a drawing being edited (mapped from its BrushStroke data): put on the hand-draw
 * canvas. [kind] is the decompiled dispatcher's kind; the hand-draw screen uses 2.
 */
class LayerObserver(private val activity: AlnoZaActivity, private val kind: Int) : Observer<List<Brush>> {
    override fun onChanged(value: List<Brush>) {
        (activity.getCachedView(R.id.alnoZaView) as AlnoZaView).setListBrush(value)
    }
}
