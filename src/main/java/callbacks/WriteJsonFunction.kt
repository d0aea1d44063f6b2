/*
 * Turns data into JSON with Gson and writes it to the cache's file, ignoring the File argument.
 */
package callbacks

import support.FileUtils
import java.io.File
import ui.JsonParser

class WriteJsonFunction(private val data: Any?, private val cache: FileCache<*>) : (File) -> Any? {
    public override fun invoke(it: File): Any? {
        return FileUtils.writeString(JsonParser.gson.toJson(data), cache.file)
    }
}
