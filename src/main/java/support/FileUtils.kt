package support

import java.io.File

/** File-name helpers for SafeFileWriter. */
object FileUtils {
    /** The backup kept next to a file while it is rewritten: the same path with ".bak" added. */
    fun backupFileOf(file: File) = File(file.path + ".bak")
}
