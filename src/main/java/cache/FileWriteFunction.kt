/*
 * Serializes the content to JSON and writes it to the retriever's file, reporting success as a
 * Boolean.
 */
package cache

import json.JsonUtils
import java.io.File
import java.io.FileOutputStream

// Writes to the retriever's own file; the file passed in is not used
class FileWriteFunction(
    private val content: Any?,
    private val retriever: FileBackedRetriever<Any>,
) : (File) -> Boolean {

    override fun invoke(target: File): Boolean {
        val serialized = JsonUtils.toJson(content)
        val toFile = retriever.file
        return try {
            // Creates missing parent folders so the stream can open.
            toFile.parentFile?.mkdirs()
            FileOutputStream(toFile).bufferedWriter().use { writer ->
                writer.write(serialized)
            }
            true
        } catch (exception: Exception) {
            exception.printStackTrace()
            false
        }
    }
}
