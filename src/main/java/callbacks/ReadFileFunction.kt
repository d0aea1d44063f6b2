/*
 * Reads the cache's file into a value and ignores the File argument it is given.
 */
package callbacks

import support.FileUtils
import java.io.File
import java.io.FileInputStream

class ReadFileFunction(private val cache: FileCache<*>) : (File) -> Any? {
    public override fun invoke(it: File): Any? {
        return FileUtils.readStream(FileInputStream(cache.file))
    }
}
