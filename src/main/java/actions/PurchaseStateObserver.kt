/*
 * A suspend function over a list of SKUs, shaped to collect a purchase flow. The list itself is
 * never read: PurchaseManager's premium flag alone decides whether the premium views change.
 */
package actions

import android.view.View
import androidx.fragment.app.Fragment
import app.purchase.PurchaseManager
import com.google.gson.internal.b_2
import timewarp.scan.video.timewarpscan.R

/**
 * Watches the purchases while the settings are open: once premium is owned, the premium card
 * shows "purchased" and stops taking clicks.
 */
class PurchaseStateObserver(private val fragment: Fragment) : suspend (List<String>) -> Unit {
    override suspend fun invoke(skus: List<String>) {
        // A value that arrives while the fragment has no view, before it is created or after it is
        // destroyed, is dropped.
        val view = fragment.view ?: return
        // Nothing is reset when premium is not owned, so the views keep the state their layout
        // gave them.
        if (PurchaseManager.isPremiumPurchased) {
            b_2.d(view.findViewById<View>(R.id.imagePremium), false)
            b_2.i(view.findViewById<View>(R.id.llPurchaseSuccess), false)
            view.findViewById<View>(R.id.buttonPremium).isEnabled = false
        }
    }
}
