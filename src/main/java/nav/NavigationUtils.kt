package nav

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Navigation helpers for screens holding their own nav host. */
object NavigationUtils {
    /** The nav controller of the NavHostFragment with [hostId] inside [fragment]'s layout. */
    @JvmStatic
    fun findNavController(fragment: Fragment, hostId: Int): NavController =
        (fragment.childFragmentManager.findFragmentById(hostId) as NavHostFragment).navController
}
