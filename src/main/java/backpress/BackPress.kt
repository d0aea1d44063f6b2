/*
 * Registers a back callback, tied to the fragment's view lifecycle, that runs the given lambda.
 */
package backpress

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * Makes the system back run [onBack] while [fragment]'s view is shown, instead of the activity's
 * own back handling.
 */
fun handleBackPressed(fragment: Fragment, onBack: () -> Unit) {
    // viewLifecycleOwner throws before the view exists, and the dispatcher drops the callback once
    // the view is destroyed.
    fragment.requireActivity().onBackPressedDispatcher.addCallback(
        fragment.viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        }
    )
}
