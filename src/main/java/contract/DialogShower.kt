package contract

import androidx.fragment.app.FragmentManager

/**
 * Shows a dialog (the premium offer) and runs [onDismiss] when it goes; the editor's show-premium
 * function.
 */
interface DialogShower {
    fun showDialog(fragmentManager: FragmentManager, onDismiss: () -> Unit)
}
