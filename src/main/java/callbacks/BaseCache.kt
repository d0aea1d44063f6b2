package callbacks

import app.scene.SafeFileWriter
import com.google.gson.Gson
import binding.AppContextHolder
import io.reactivex.rxjava3.core.Single
import storage.SharePref
import ui.JsonParser
import java.io.File
import java.lang.reflect.Type

/**
 * A list fetched from the asset server and kept in memory and in a JSON file: the memory copy first,
 * then a fetch once the last refresh (stored under [preferenceName]) is older than [cacheDuration],
 * else the file copy. A failed fetch falls back to the file copy.
 */
abstract class BaseCache<T : Any>(
    val preferenceName: String,
    val cacheDuration: Long,
    val cacheFile: File,
    val type: Type
) {
    /** The value kept in memory once loaded (EventConsumer kind 0 sets it too). */
    @JvmField
    var cachedValue: T? = null

    private val fileStore by lazy { SafeFileWriter(cacheFile) }

    private val preferences by lazy { SharePref(AppContextHolder.context, "AppSharePref") }

    /** Fetches the data from the server. */
    abstract fun fetch(): Single<T>

    fun getData(): Single<T> {
        cachedValue?.let { return Single.just(it) }
        val now = System.currentTimeMillis()
        val source = if (now - preferences.getLong(preferenceName) > cacheDuration) {
            fetch().doOnSuccess { value ->
                fileStore.writeFileIf { file -> file.writeText(Gson().toJson(value)); true }
                preferences.put(preferenceName, now)
            }.onErrorResumeNext { readFile() }
        } else {
            readFile()
        }
        return source.doOnSuccess { cachedValue = it }
    }

    /** CategoryRepository's name for [getData]. */
    fun source(): Single<T> = getData()

    private fun readFile(): Single<T> = Single.fromCallable {
        fileStore.readFile { file -> JsonParser.fromJson<T>(file.readText(), type) }
    }
}
