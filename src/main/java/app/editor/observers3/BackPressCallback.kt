/*
 * Forwards system back presses to the feature fragment's handleBackPress. The callback is created
 * enabled, so it intercepts presses once registered.
 */
package app.editor.observers3

import androidx.activity.OnBackPressedCallback
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment

class BackPressCallback(
    val fragment: EditorFeatureFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.handleBackPress()
    }
}
