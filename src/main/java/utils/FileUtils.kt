/*
 * Writes and reads the editor's draft text, and names its backup file through support.FileUtils.
 */
package utils

import java.io.File
import java.io.InputStream

/** File helpers for the editor's saved state (the draft file and its safe-write backup). */
object FileUtils {
    /** The copy a safe write keeps beside [file] while rewriting it (SafeFileWriter's backup). */
    @JvmStatic
    fun oldFile(file: File): File = support.FileUtils.backupFileOf(file)

    /** Writes [text] as UTF-8 over [file], making its folder first (clearing the editor cache removes it); false when the write fails. */
    @JvmStatic
    fun writeToFile(text: String, file: File): Boolean = try {
        // A file with no parent folder skips this step.
        file.parentFile?.mkdirs()
        // This overwrites any existing content.
        file.writeText(text)
        true
    } catch (e: java.io.IOException) {
        false
    }

    /** Reads the whole [stream] as UTF-8 text and closes it. */
    @JvmStatic
    fun readText(stream: InputStream): String = stream.bufferedReader().use { it.readText() }
}
