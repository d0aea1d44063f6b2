package catalog

import io.reactivex.rxjava3.functions.Action
import java.io.File

/** Deletes a downloaded or imported font's file (run off the main thread). */
class DeleteFontTask(private val path: String) : Action {
    override fun run() {
        val file = File(path)
        if (file.exists() && !file.delete()) throw java.io.IOException("Cannot delete $path")
    }
}
