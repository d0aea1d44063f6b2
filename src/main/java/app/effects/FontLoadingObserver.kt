/*
 * Observer that passes each boolean from the fonts screen straight to the activity view model's
 * setLoadingBackground; kind is stored but never read.
 */
package app.effects

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor

/**
 * The fonts screen's loading flag shown as the editor's background loading state (kind 2 of the
 * merged dispatcher MultiEventObserver, left pending).
 */
class FontLoadingObserver(private val fragment: TextFontsFragmentEditor, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.activityViewModel.setLoadingBackground(value)
    }
}
