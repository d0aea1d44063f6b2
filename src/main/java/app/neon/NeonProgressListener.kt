/*
 * Receives a colour chosen in the picker dialog, applies it to the neon fragment and then rebinds
 * the fragment's list.
 */
package app.neon

import com.albevio.piceditor.photoeffect.ui.editor.feature.common.neon.NeonFragment

class NeonProgressListener(private val fragment: NeonFragment) : (Int) -> Unit {
    override fun invoke(rgba: Int) {
        fragment.applySlider()
        fragment.onProgressChanged(rgba)
        fragment.adapter.notifyDataSetChanged()
    }
}
