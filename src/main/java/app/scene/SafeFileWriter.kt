/*
 * Keeps a backup while a file is rewritten, so a failed write can be rolled back. writeFileIf
 * moves the current file aside, runs the write, then drops the backup on success or restores it on
 * failure; readFile first restores any leftover backup as the last good version.
 */
package app.scene

import fileio.FileOps
import support.FileUtils
import java.io.File

class SafeFileWriter(@JvmField val baseFile: File) {
    val backupFile by lazy { FileUtils.backupFileOf(baseFile) }

    fun <T: Any?> readFile(readAction: (File) -> T) : T {
        if (backupFile.exists()) {
            FileOps.deleteFile(baseFile)
            backupFile.renameTo(baseFile)
        }
        return readAction.invoke(baseFile)
    }

    /** [readFile] for callers whose action answers any value (callbacks.CachedResource). */
    fun read(readAction: (File) -> Any?): Any? = readFile(readAction)

    /** [writeFileIf] for an action that answers whether the write succeeded. */
    fun write(writeAction: (File) -> Any?): Boolean = writeFileIf { writeAction(it) == true }

    fun writeFileIf(writeAction: (File) -> Boolean) : Boolean {
        if (baseFile.exists() && backupFile.exists().not()) {
            baseFile.renameTo(backupFile)
        }

        val result = writeAction(baseFile)

        if (result) {
            FileOps.deleteFile(backupFile)
        } else {
            FileOps.deleteFile(baseFile)
            backupFile.renameTo(baseFile)
        }
        return result
    }
}
