/*
 * Kotlin extensions on NavController and Fragment, which Java calls through the class
 * FragmentNavigation.
 */
@file:JvmName("FragmentNavigation")

package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** Navigates by [resId] only when the current destination knows that action (no double taps). */
fun NavController.navigateSafe(resId: Int, args: Bundle? = null) {
    // getAction finds only actions, so a destination id is ignored. So is a second tap, whose new
    // destination lacks the action.
    if (currentDestination?.getAction(resId) != null) navigate(resId, args)
}

/** Leaves this fragment's destination. */
fun Fragment.navigateBack() = findNavController().navigateUp()

/** True when [destinationId] is on this controller's back stack. */
fun NavController.isInBackStack(destinationId: Int) =
    runCatching { getBackStackEntry(destinationId) }.isSuccess
