package appmodules

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import contract.DialogShower

/**
 * The editor's show-premium function as the graph provides it: shows the premium offer
 * (app.ui.PremiumFragment, made by name through the FragmentManager's FragmentFactory, as
 * app.sticker5.DialogLauncher shows it directly) and runs onDismiss once it is gone.
 */
class AdSettingsSource : DialogShower {
    override fun showDialog(fragmentManager: FragmentManager, onDismiss: () -> Unit) {
        val dialog = fragmentManager.fragmentFactory
            .instantiate(javaClass.classLoader!!, "app.ui.PremiumFragment") as DialogFragment
        fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f !== dialog) return
                fm.unregisterFragmentLifecycleCallbacks(this)
                onDismiss()
            }
        }, false)
        dialog.show(fragmentManager, "premium")
    }
}
