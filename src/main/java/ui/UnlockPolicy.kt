package ui

import app.purchase.PurchaseManager
import prefs.Prefs
import java.util.concurrent.TimeUnit

object UnlockPolicy {

    val backgroundExpiryMillis = TimeUnit.HOURS.toMillis(24L)
    val projectExpiryMillis = TimeUnit.HOURS.toMillis(24L)
    val stickerExpiryMillis = TimeUnit.HOURS.toMillis(24L)
    val freeLayerLimit = 5
    val layerExpiryMillis = TimeUnit.HOURS.toMillis(24L)
    val freeDecoratorLimit = 5
    val decoratorExpiryMillis = TimeUnit.HOURS.toMillis(24L)

    fun isLayerUnlocked(key: String?): Boolean =
        isUnlockedWithin("unlock_layers_$key", layerExpiryMillis)

    fun isDecoratorUnlocked(id: String): Boolean =
        isUnlockedWithin("unlock_decorators_$id", decoratorExpiryMillis)

    /**
     * An unlock counts as current for expiryMillis after the time stored under the key. A key
     * never written reads as an old time, so it stays locked unless premium was bought.
     */
    fun isUnlockedWithin(key: String, expiryMillis: Long): Boolean {
        val time = Prefs.getLong(key)
        // With a 24 hour expiry, an unlock stored 23 hours ago is still current and one stored 25
        // hours ago is not. Premium overrides every expiry.
        return PurchaseManager.isPremiumPurchased || System.currentTimeMillis() - time < expiryMillis
    }

    /** The text templates past the free ones: unlocked for 24 h by an ad (UnlockTemplatesAction), or by premium. */
    fun areTextTemplatesUnlocked(): Boolean = isUnlockedWithin("unlock_text_templates", stickerExpiryMillis)

    /** Records an unlock (by an ad) under [key] now: it counts for the key's expiry (see [isUnlockedWithin]). */
    fun unlock(key: String) = Prefs.putLong(key, System.currentTimeMillis())

    /** A frame pack unlocked (by an ad) within the project expiry, or premium. */
    fun isFrameUnlocked(id: String): Boolean = isUnlockedWithin("unlock_frames_$id", projectExpiryMillis)
}
