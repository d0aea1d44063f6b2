/*
 * Bundles a feature fragment with its router and adapter, deriving the activity, view model and
 * navigation controller from the fragment on each read.
 */
package app.editor.feature

import androidx.navigation.NavController

import app.editor.observers2.EditorViewModel

import adapter2.ItemAdapter

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment

import ui.items.ColorListItem

class FeatureContext(
    val fragment: EditorFeatureFragment,
    val changeFeatureHelper : EditorFeatureRouter,
    val featureAdapter: ItemAdapter<ColorListItem>) {

    val editorActivity: EditorActivity
        get() = fragment.requireActivity() as EditorActivity

    val viewModel: EditorViewModel
        get() = fragment.activityViewModel

    val navController: NavController
        get() = editorActivity.navController

    fun setEditorBusy() {
        viewModel.setBusy(true)
    }
}
