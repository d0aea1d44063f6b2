package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The navigation steps of NavExtensions, as the screens' Java and Kotlin listeners call them. */
object NavigationHelper {
    /** Follows action [id] of [navController] with [args], when its current screen has it. */
    @JvmStatic
    fun navigate(navController: NavController, id: Int, args: Bundle?) = navController.navigateSafe(id, args)

    /** Goes to destination [id] from [fragment]'s screen: back to it when it is on the back stack. */
    @JvmStatic
    fun navigate(fragment: Fragment, id: Int) = fragment.findNavController().run { if (!popBackStack(id, false)) navigate(id) }

    /** Leaves [fragment]'s screen for the one below it. */
    @JvmStatic
    fun navigateBack(fragment: Fragment) = fragment.navigateBack()
}
