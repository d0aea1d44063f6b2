/*
 * Registers a file with the media store for sharing or saving. It creates a new scan file in
 * storage for the extension and uses that file's name. It passes the source file, MIME type, scan
 * directory path and the new file to MediaStoreUtils.insert and returns the resulting Uri.
 */
package app.sticker5

import android.content.Context
import android.net.Uri
import app.storage2.FileStorage
import contract.MediaUriProvider
import mediastore.MediaStoreUtils
import java.io.File

class FileUriProvider(
    val storage: FileStorage,
    val context: Context
) : MediaUriProvider {
    override fun buildFileUri(
        sourcePath: String,
        extensions: String,
        mimeType: String
    ): Uri {
        val f = storage.createScanFile(extensions)
        val name = f.name
        val file = File(sourcePath)

        val path = storage.getScanDirectoryPath()

        // Both scoped-storage flags come from the same check and are passed to Request as separate
        // arguments.
        val scopedStorage = MediaStoreUtils.isScopedStorage()
        val scopedStorageCheck = MediaStoreUtils.isScopedStorage()

        val request = MediaStoreUtils.Request(
            context,
            name,
            file,
            mimeType,
            path,
            scopedStorageCheck,
            scopedStorage,
            f
        )

        return MediaStoreUtils.insert(request)
    }
}
