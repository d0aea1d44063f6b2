/*
 * Binds CachedResource to a JSON file and the Type used to parse it; fileStore wraps that file.
 */
package callbacks

import app.scene.SafeFileWriter
import java.io.File
import java.lang.reflect.Type

abstract class FileCache<T : Any>(
    prefLastRefreshTime: String,
    maxAgeMillis: Long,
    val file: File,
    val type: Type
) : CachedResource<T>(prefLastRefreshTime, maxAgeMillis) {

    val fileStore = SafeFileWriter(file)
}
