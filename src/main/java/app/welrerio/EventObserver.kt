/*
 * Scrolls the layer picker to its selected item on each Unit event when built with kind 0; with
 * any other kind it ignores events.
 */
package app.welrerio

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.detail.WelreRioFragment

/**
 * The editor asks the open layer picker to show its selected item again (kind 0, the only one
 * used): the picker scrolls to it.
 */
class EventObserver(private val fragment: WelreRioFragment, private val kind: Int) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        if (kind == 0) fragment.scrollToSelectedItem()
    }
}
