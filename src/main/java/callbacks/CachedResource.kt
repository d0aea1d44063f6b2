/*
 * Loads a value as an RxJava Single from three layers: the in-memory cachedValue, then a remote
 * fetch when the refresh time stored in Prefs is older than maxAgeMillis, and otherwise a JSON
 * file. A successful fetch writes the file and stamps the refresh time. A failed fetch falls back
 * to reading the file. Whatever value is emitted is then stored in cachedValue.
 */
package callbacks

import io.reactivex.rxjava3.core.Single as r_2
import prefs.Prefs as Preferences
import ui.JsonParser
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess as g_2
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable as k_2
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext as p_2

abstract class CachedResource<T : Any>(
    protected val prefLastRefreshTime: String,
    protected val maxAgeMillis: Long
) {
    @JvmField var cachedValue: T? = null

    fun getOrFetch(): r_2<T> {
        val cached = cachedValue
        // A value held in memory skips every check, so it is not fetched again even after
        // maxAgeMillis has passed.
        return if (cached != null) {
            r_2.just(cached)
        } else {
            val now = System.currentTimeMillis()
            val lastRefresh = Preferences.getLong(prefLastRefreshTime)
            // Example: now is 10,000,000, the last refresh was 5,000,000 and maxAgeMillis is
            // 3,600,000. The gap of 5,000,000 is larger, so the value is expired and fetched.
            val isExpired = now - lastRefresh > maxAgeMillis

            val baseSource: r_2<T> = if (isExpired) {
                val fetch = fetchRemote()
                // fetch + recover 로직 분리
                val fetchWithSave = g_2(fetch) { value: T ->
                    val fileCache = this as FileCache<T>
                    fileCache.fileStore.write(WriteJsonFunction(value, fileCache))
                    // The time stamped is the one taken before the fetch began.
                    Preferences.putLong(prefLastRefreshTime, now)
                }
                // A fetch error, or an error thrown while writing the file, is replaced by a file
                // read. If that read also fails, its error reaches the subscriber.
                p_2(fetchWithSave) { _: Throwable ->
                    val fileCache = this as FileCache<T>
                    k_2 {
                        val json = fileCache.fileStore.read(ReadFileFunction(fileCache)) as String
                        JsonParser.gson.fromJson<T>(json, fileCache.type)
                    }
                }
            } else {
                val fileCache = this as FileCache<T>
                k_2 {
                    val json = fileCache.fileStore.read(ReadFileFunction(fileCache)) as String
                    JsonParser.gson.fromJson<T>(json, fileCache.type)
                }
            }

            // 모든 경로에서 cachedValue가 보장되도록 래핑
            g_2(baseSource) { value: T -> cachedValue = value }
        }
    }

    abstract fun fetchRemote(): r_2<T>
}
