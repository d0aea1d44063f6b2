package cache

import java.io.File
import java.io.FileInputStream

// Reads the retriever's own file; the file passed in is not used
class FileReadFunction(private val retriever: FileBackedRetriever<Any>):  (File) -> String {
    /**
     * Any stream or read failure propagates to the caller of the holder's read.
     */
    override fun invoke(it: File): String {
        return FileInputStream(retriever.file).use {
            it.bufferedReader().readText()
        }
    }
}
