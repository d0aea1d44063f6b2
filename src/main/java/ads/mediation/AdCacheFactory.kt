/*
 * Runs one load round for an AdCache. It first checks that there is at least one ad unit id and
 * that some slot needs loading, then records the start time, walks the slots from last to first
 * through loadAdAt and logs a request event to Firebase Analytics. loadAdAt starts each next
 * request from inside the previous request's callback, so slots load one after another. The round
 * ends at index 0 or when it stops on an error, after which onLoaded or onError is called and a
 * response event with the result and elapsed time is logged.
 */
package ads.mediation

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AdCacheFactory<T : Any> constructor(
  adIds: List<String>,
  adClass: Class<T>,
) : AdCache<T>(adIds, adClass) {

  override fun load(
    context: Context,
    onLoaded: (() -> Unit)?,
    onError: ((Int?, String) -> Unit)?,
  ) {
    if (adIds.isEmpty()) {
      throw IllegalArgumentException("adIds must have at least 1 item")
    }
    // Returns without any callback when every slot is fresh or already loading, so a caller
    // waiting on onLoaded gets no call in that case.
    if (!needsLoading()) return
    requestStartTime = System.currentTimeMillis()

    // Loads in reverse order, from the last adId down to the first one.
    loadAdAt(this, onLoaded, context, onError, adIds.size - 1)

    // Logged as soon as loadAdAt returns, which can be before any ad has arrived.
    val payload = Bundle().apply {
      putString("ad_format", getAdFormat().analyticsName)
    }
    // Any exception from Firebase is caught and dropped, so analytics failures do not interrupt
    // loading.
    runCatching {
      val analytics = FirebaseAnalytics.getInstance(context.applicationContext)
      analytics.logEvent("sdk_send_ad_request", payload)
    }
  }

  companion object {

    // Loads the slot at index if it is neither available nor loading,
    // then continues with the previous index until index zero is reached.
    private fun <T : Any> loadAdAt(
      cache: AdCacheFactory<T>,
      onLoaded: (() -> Unit)?,
      context: Context,
      onError: ((Int?, String) -> Unit)?,
      index: Int,
    ) {
      val slot = cache.getSlots()[index]
      // Example with three ids: index 2 loads, and its success moves on to index 1 and then to 0;
      // a failure with code 3 at index 1 still moves on to 0, while code 2 at index 1 ends the
      // round there.
      if (!slot.isAvailable() && !slot.loading) {
        slot.loading = true
        cache.loaders.load(
          context = context.applicationContext,
          adId = cache.adIds[index],
          onLoad = { ad ->
            slot.ad = ad; slot.loadedAt = System.currentTimeMillis()
            slot.loading = false
            if (index <= 0) {
              // A successful round clears any error code left by an earlier round.
              cache.lastErrorCode = null
              onLoaded?.invoke()
              payloadAnalyticsEvent(cache, context, "success")
            } else {
              loadAdAt(cache, onLoaded, context, onError, index - 1)
            }
          },
          onError = { error ->
            slot.loading = false
            if (index > 0 && error.code != 2) {
              // Continues with the next adId unless the error code is 2.
              loadAdAt(cache, onLoaded, context, onError, index - 1)
            } else if (cache.hasAvailableAd()) {
              // Another slot still holds an available ad.
              cache.lastErrorCode = null
              onLoaded?.invoke()
              payloadAnalyticsEvent(cache, context, "success")
            } else {
              // Reached when index 0 fails, or any index fails with code 2, and no slot holds a
              // fresh ad.
              cache.lastErrorCode = error.code
              onError?.invoke(error.code, error.message)
              payloadAnalyticsEvent(cache, context, error.code?.toString() ?: "success")
            }
          }
        )
      } else { // Slot already available or loading: go on without waiting for it.
        if (index <= 0) {
          cache.lastErrorCode = null
          onLoaded?.invoke()
          payloadAnalyticsEvent(cache, context, "success")
        } else {
          loadAdAt(cache, onLoaded, context, onError, index - 1)
        }
      }
    }

    private fun payloadAnalyticsEvent(
      cache: AdCacheFactory<*>,
      context: Context,
      result: String,
    ) {
      val adFormat = cache.getAdFormat()
      // Milliseconds since load set requestStartTime; for example, a start at 1,000 and a finish
      // at 3,500 gives 2,500.
      val duration = System.currentTimeMillis() - cache.requestStartTime
      val payload = Bundle().apply {
        putString("ad_format", adFormat.analyticsName)
        putString("result", result)
        putLong("duration", duration)
      }
      runCatching {
        FirebaseAnalytics.getInstance(context.applicationContext)
          .logEvent("sdk_receive_ad_response", payload)
      }
    }

  }
}
