package fileio

import java.io.File

/** File operations for SafeFileWriter. */
object FileOps {
    /** Deletes the file if it is there; true when it is gone afterwards. */
    fun deleteFile(file: File) = !file.exists() || file.delete()
}
