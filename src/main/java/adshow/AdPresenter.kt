/*
 * Picks a ready native ad and shows it in a full-screen dialog tied to the activity's lifecycle.
 */
package adshow

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import app.nativead.AdLoader
import go.app.sdk.ads.admob.dialog.NativeInterDialog

/**
 * Shows a preloaded native ad full screen, from the floor cache or any unit cache that has one.
 */
object AdPresenter {
    /**
     * Returns false, showing nothing, when the activity is gone or no native ad is ready; else
     * calls onShown, shows the ad and calls onDismiss once it is closed.
     */
    fun show(activity: Activity?, autoReload: Boolean, onShown: () -> Unit, onDismiss: () -> Unit): Boolean {
        // A non-null activity that is not a LifecycleOwner is refused like a null one, because the
        // dialog needs its lifecycle.
        val owner = activity as? LifecycleOwner ?: return false
        // The floor ad wins when ready; otherwise the first ready entry in the cache's iteration
        // order is used, so with the floor not ready and two ready entries, the first one shows.
        val manager = AdLoader.getFloorNative()?.takeIf { it.isReady() }
            ?: AdLoader.nativeAdCache.values.firstOrNull { it.isReady() }
            ?: return false
        // onShown runs before the dialog is built and shown.
        onShown()
        NativeInterDialog(activity, owner.lifecycle, manager, autoReload, onDismiss).show()
        return true
    }
}
