/*
 * The callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed. While
 * registered, it takes every back press in place of the default handling.
 */
package navigation

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

/**
 * Hands the system back press of [fragment]'s screen to [action] while its view exists.
 */
fun setOnBackPressed(fragment: Fragment, action: () -> Unit) {
    fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner) { action() }
}
