/*
 * A click listener that shows the premium dialog on top of the host fragment.
 */
package premium

import android.view.View
import androidx.fragment.app.Fragment
import app.sticker5.DialogLauncher

/**
 * The premium buttons (settings, kind 1; waterfall scan, kind 2): open the premium offer over the
 * screen, through the graph's show-premium function.
 */
class PremiumClickListener(private val host: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The child fragment manager ties the dialog to the host's lifetime; the callback passed
        // here is empty.
        DialogLauncher().showDialog(host.childFragmentManager) {}
    }
}
