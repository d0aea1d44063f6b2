package timewarp.scan.video.timewarpscan

import ads2.AdsFacade
import androidx.navigation.u_2
import app.di2.HiltBaseApplication
import app.iap.IapClient
import app.iap.IapHelper
import app.locale.LocaleManager
import app.purchase.PremiumProducts
import app.purchase.PurchaseManager
import binding.AppContextHolder

/**
 * The Application: its base builds the object graph (AppComponentImpl); here the app context is
 * published, the stored language applied, the premium state and billing connection set up and the
 * ads layer started (ads only while premium is not owned) and the daily reminder scheduled, before
 * any screen starts.
 */
class App : HiltBaseApplication() {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.context = this
        LocaleManager.init(this)
        PurchaseManager.iapHelper = IapHelper(this)
        IapClient.init(this, PremiumProducts.premiumProductIds, PurchaseManager.purchaseCallback)
        AdsFacade.setup(this) { !PurchaseManager.isPremiumPurchased }
        u_2.scheduleDailyNotification(this)
    }
}
