/*
 * Builds file locations. New scan files go in a TimeWarpScanner folder under the public Documents
 * directory and are named from the current time. The trending JSON file sits in the app's private
 * files directory.
 */
package app.storage2

import android.content.Context
import android.os.Environment
import binding.AppContextHolder
import java.io.File

class FileStorage(val context: Context) {

    fun createScanFile(extension: String): File {
        val storeDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath +
                "/TimeWarpScanner/"
        )
        if (!storeDir.exists()) storeDir.mkdirs()

        val defaultName = "scan_${System.currentTimeMillis()}"
        var outputFile: File
        var counter = 0
        do {
            val suffix = if (counter == 0) "" else "_$counter"
            outputFile = File(storeDir, "$defaultName$suffix.$extension")
            counter++
        } while (outputFile.exists() && outputFile.length() > 0L)
        return outputFile
    }

    fun getScanDirectoryPath(): String {
        // Gives the same folder as a relative path, without the storage root, unlike the absolute
        // directory that createScanFile builds.
        return "${Environment.DIRECTORY_DOCUMENTS}/TimeWarpScanner/"
    }

    /** [getScanDirectoryPath], as the gallery's media query (app.folder.tasks.loadMediaItems) names it. */
    fun folderPath(): String = getScanDirectoryPath()

    fun getTrendingFile(): File {
        val dir = AppContextHolder.context.filesDir
        return File(dir, "trending.json")
    }
}
