package observer

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Navigation steps the screens' observers take.
 */
object ObserverHelper {
    /** Pops the fragment's back stack down to [destinationId], which stays shown. */
    fun popBackTo(fragment: Fragment, destinationId: Int) =
        fragment.findNavController().popBackStack(destinationId, false)
}
