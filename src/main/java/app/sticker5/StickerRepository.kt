/*
 * Holds sticker pack helpers. They work out which unlock tiers apply, build colon-joined cache
 * keys and build sticker URLs against bundled assets or a CDN under the configured server root. A
 * one-time set on an AtomicReference is also here.
 */
package app.sticker5

import app.editor.Tier
import app.model.StickerPack
import ui.UnlockPolicy
import java.util.concurrent.atomic.AtomicReference

object StickerRepository {
    /**
     * Recomputed on every access from the server root for the current app context, with "cdn/"
     * appended.
     */
    private val cdnHost get() = app.config.ServerRoot.get(binding.AppContextHolder.context) + "cdn/"

    // ====================================================================================
    // 工具方法
    // ====================================================================================

    fun getUnlockTypes(stickerPack: StickerPack): List<Tier> {
        // A pack unlocked within backgroundExpiryMillis counts as FREE only. Otherwise every Tier
        // whose key occurs in unlockType is returned, compared case-sensitively.
        return if (UnlockPolicy.isUnlockedWithin("unlock_stickers_${stickerPack.packId}", UnlockPolicy.backgroundExpiryMillis))
            listOf(Tier.FREE)
        else {
            val unlockType = stickerPack.unlockType
            Tier.values().filter { unlockType.contains(it.key, false) }
        }
    }

    fun buildKey(cacheKey: String, secondary: String?): String {
        // A null secondary is appended as the text "null", so ("a", null) gives "a:null". The
        // capacity is only a sizing hint.
        return StringBuilder(cacheKey.length + 1 + secondary.toString().length)
            .append(cacheKey).append(':').append(secondary)
            .toString()
    }

    fun buildCompositeKey(cacheKey: String, secondary: String?, tertiary: String?): String {
        return StringBuilder(cacheKey.length + 2 + secondary.toString().length + tertiary.toString().length).apply {
            append(cacheKey).append(':').append(secondary).append(':').append(tertiary)
        }.toString()
    }

    fun getStickerUrl(idStickerLocal: String, idStickerCdn: String, name: String): String {
        // Only the literal value "idStickerLocal" selects bundled assets. The CDN id and the name
        // are concatenated with no separator.
        val host = if (idStickerLocal == "idStickerLocal") "file:///android_asset/" else cdnHost
        return "$host$idStickerCdn$name"
    }

    /**
     * Returns true only for the call whose compareAndSet from null succeeds. Once any non-null
     * value is present, calls return false. The loop retries when the value went back to null
     * between the two reads.
     */
    fun AtomicReference<Any?>.trySetOnce(value: Any): Boolean {
        while (true) {
            if (compareAndSet(null, value)) return true
            if (get() != null) return false
        }
    }
}
