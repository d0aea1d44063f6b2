@file:JvmName("NavHostLookup")

package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import nav.NavigationUtils

/** The nav controller of the nav host with [hostId] nested in this fragment's layout. */
fun Fragment.findNavControllerById(hostId: Int): NavController = NavigationUtils.findNavController(this, hostId)
