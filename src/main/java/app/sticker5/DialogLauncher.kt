/*
 * Shows a PremiumFragment with showOnce and wraps the caller's onDismiss lambda in the fragment's
 * DismissListener, so the lambda runs whenever the fragment reports dismissal.
 */
package app.sticker5

import androidx.fragment.app.FragmentManager
import app.ui.PremiumFragment
import contract.DialogShower

class DialogLauncher : DialogShower {
    override fun showDialog(fragmentManager: FragmentManager, onDismiss: () -> Unit) {
        PremiumFragment()
            .apply { callback = DismissListener(onDismiss) }
            .showOnce(fragmentManager)
    }

    private inner class DismissListener(private val originalLambda: () -> Unit) :
        PremiumFragment.DismissListener {
        override fun onDismiss() {
            originalLambda.invoke()
        }
    }
}
