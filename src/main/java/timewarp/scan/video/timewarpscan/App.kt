/*
 * Runs the app's process-wide setup once per process, in order, before any activity is created.
 */
package timewarp.scan.video.timewarpscan

import ads2.AdsFacade
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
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
 * ads layer started (ads only while premium is not owned) and the daily reminder scheduled, with the
 * channel it posts to (`high_channel_id`, needed from API 26) made first, before any screen starts.
 */
class App : HiltBaseApplication() {
    override fun onCreate() {
        super.onCreate()
        // Published first, so helpers that read the shared context can use it in the steps below.
        AppContextHolder.context = this
        // Applied before any activity exists, so the first screen already uses the stored
        // language.
        LocaleManager.init(this)
        PurchaseManager.iapHelper = IapHelper(this)
        IapClient.init(this, PremiumProducts.premiumProductIds, PurchaseManager.purchaseCallback)
        // The premium check is passed as a lambda, so the flag is read each time it is called
        // rather than once here.
        AdsFacade.setup(this) { !PurchaseManager.isPremiumPurchased }
        // Notification channels exist only from API 26; creating a channel again with the same id
        // does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) getSystemService(NotificationManager::class.java)
            .createNotificationChannel(NotificationChannel("high_channel_id", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH))
        // Scheduled after the channel exists, because the reminder posts to that channel.
        u_2.scheduleDailyNotification(this)
    }
}
