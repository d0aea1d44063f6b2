/*
 * Pops the current destination of the fragment's nav controller. findNavController throws outside
 * a NavHost, and a false result from navigateUp is ignored.
 */
package util

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Leaves [this] fragment's screen (pops its destination).
 */
fun Fragment.finish() {
    findNavController().navigateUp()
}
