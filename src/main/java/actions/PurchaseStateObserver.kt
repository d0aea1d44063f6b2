package actions

import android.view.View
import androidx.fragment.app.Fragment
import app.purchase.PurchaseManager
import com.google.gson.internal.d
import com.google.gson.internal.i
import timewarp.scan.video.timewarpscan.R

/**
 * Watches the purchases while the settings are open: once premium is owned, the premium card
 * shows "purchased" and stops taking clicks.
 */
class PurchaseStateObserver(private val fragment: Fragment) : suspend (List<String>) -> Unit {
    override suspend fun invoke(skus: List<String>) {
        val view = fragment.view ?: return
        if (PurchaseManager.isPremiumPurchased) {
            view.findViewById<View>(R.id.imagePremium).d(false)
            view.findViewById<View>(R.id.llPurchaseSuccess).i(false)
            view.findViewById<View>(R.id.buttonPremium).isEnabled = false
        }
    }
}
