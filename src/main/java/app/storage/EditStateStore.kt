/*
 * Keeps the editor's StateWrapper saved as JSON in one file under filesDir, writing only when the
 * JSON differs from the last successful save. The path is resolved lazily on first use, and
 * lastEditData.txt or its FileUtils.oldFile counterpart is moved to the new location when needed.
 */
package app.storage

import app.editor.state.StateWrapper
import app.scene.SafeFileWriter
import binding.AppContextHolder
import java.io.File
import utils.FileUtils

object EditStateStore {
    var lastSavedState: String = ""
    val stateFile by lazy {
        File(AppContextHolder.context.filesDir, "CurrentEditing").let { dir ->
            if (!dir.exists()) dir.mkdirs()
            val newFile = File(dir, "lastEditStateWrapperData.txt")
            val legacyFile = File(AppContextHolder.context.filesDir, "lastEditData.txt")
            // Only migrate if neither the new file nor its old copy exists
            if (!newFile.exists() && !FileUtils.oldFile(newFile).exists()) {
                FileUtils.oldFile(legacyFile).let {
                    if (it.exists()) {
                        // The oldFile copy of the legacy file is preferred over the legacy file
                        // itself, which is then deleted.
                        it.renameTo(newFile)
                        legacyFile.delete()
                    } else if (legacyFile.exists()) {
                        legacyFile.renameTo(newFile)
                    }
                }
            }
            newFile
        }
    }
    val fileStore by lazy { SafeFileWriter(stateFile) }

    fun saveState(stateWrapper: StateWrapper) {
        val serialized = StateSerializer.serializeWrapper(stateWrapper)
        // lastSavedState changes only after a successful write, so a failed save is tried again on
        // the next call.
        if (lastSavedState != serialized) {
            val success = StateSerializer.saveWrapper(stateWrapper, stateFile, true)
            if (success) {
                lastSavedState = serialized
            }
        }
    }
}
