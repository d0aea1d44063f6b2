/*
 * The observed value is ignored; any change makes the palette fragment run its refreshSelection
 * again.
 */
package caltazo

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.TextColorPaletteFragmentEditor

/** The layers changed (kind 1: on the text palette screen): the text's palette is selected again. */
class SelectionObserver(private val fragment: TextColorPaletteFragmentEditor, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.refreshSelection()
    }
}
