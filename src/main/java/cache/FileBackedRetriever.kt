/*
 * Stores the cached data as JSON in a file through AtomicFileHolder, using the given Type to parse
 * generic data.
 */
package cache

import json.JsonUtils
import storage.SharePref as SharePrefs
import app.storage.AtomicFileHolder
import java.io.File
import java.lang.reflect.Type

abstract class FileBackedRetriever<T>(
    maxAgeMillis: Long,
    preferences: SharePrefs,
    val file: File,
    private val type: Type,
) : BaseDataRetriever<T>(maxAgeMillis, preferences) {

    private val fileHolder = AtomicFileHolder(file)

    @Suppress("UNCHECKED_CAST")
    override fun readCache(): T? {
        // A null parse result throws, so getData's fallbacks raise IllegalStateException rather
        // than returning null.
        return JsonUtils.fromJson<T>(fileHolder.read(FileReadFunction(this@FileBackedRetriever as FileBackedRetriever<Any>)), type)
            ?: throw IllegalStateException("No data in local")
    }

    @Suppress("UNCHECKED_CAST")
    override fun writeCache(data: T) {
        fileHolder.write(FileWriteFunction(data,this@FileBackedRetriever as FileBackedRetriever<Any>))
    }
}
