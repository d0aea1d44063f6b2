package app.scene

import fileio.FileOps
import support.FileUtils
import java.io.File

class SafeFileWriter(private val file: File) {
    /**
     * Created lazily on first read or write, once per instance.
     */
    private val backupFile by lazy { FileUtils.backupFileOf(file) }

    fun <T: Any?> readFile(readAction: (File) -> T) : T {
        // If a backup is present, the last write did not finish, so the backup replaces the
        // current file before reading.
        if (backupFile.exists()) {
            FileOps.deleteFile(file)
            backupFile.renameTo(file)
        }
        return readAction.invoke(file)
    }

    fun writeFileIf(writeAction: (File) -> Boolean) : Boolean {
        // An existing backup is kept, because it already holds the last good copy.
        if (file.exists() && backupFile.exists().not()) {
            file.renameTo(backupFile)
        }

        val result = writeAction(file)

        // Success drops the backup. Failure removes the partial file and restores the backup.
        if (result) {
            FileOps.deleteFile(backupFile)
        } else {
            FileOps.deleteFile(file)
            backupFile.renameTo(file)
        }
        return result
    }
}
