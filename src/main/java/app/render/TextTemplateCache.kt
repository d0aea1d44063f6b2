/*
 * Renders a preview bitmap of "Text Preview" for each text template type once, stores it as a PNG
 * under the app's files directory and returns that file on later calls. A file that already exists
 * is returned without rendering, so the first call for a type pays for the render and the disk
 * write.
 */
package app.render

import android.graphics.Bitmap
import android.graphics.Color
import binding.AppContextHolder
import app.fonts.TextTemplateType
import effects.TextRenderer
import java.io.File

object TextTemplateCache {

    private val renderer by lazy { TextRenderer() }

    fun getTemplateFile(type: TextTemplateType): File {
        val context = AppContextHolder.context
        val root = File(context.filesDir, "TextTemplateImage")
        if (!root.exists()) root.mkdirs()

        // The version suffix is part of the file name, so changing it makes every type render
        // again into new files.
        val tag = "${type.name}_v1"
        val file = File(root, tag)

        if (file.exists()) return file

        // blockingGet holds the calling thread until the render finishes.
        val bitmap = renderer.renderText(
            text = "Text Preview",
            7,
            Color.WHITE,
            type,
            false,
            0f
        )
            .blockingGet()

        file.outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            it.flush()
        }
        return file
    }
}
