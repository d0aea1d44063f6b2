package loader

import android.net.Uri
import android.provider.OpenableColumns
import binding.AppContextHolder
import com.albevio.piceditor.photoeffect.helper.font.FontImportHelper
import java.io.File
import java.util.concurrent.Callable

/**
 * Imports a font file the user picked: copies it into the app's files (FontsImported/<its name>)
 * and gives the copy's path. Only .ttf and .otf files are fonts (FontExtensionNotMatchException
 * otherwise). (app/navigation/ImportFontTask.java, pending, does the same through helpers the editor
 * does not have; when it lands, point the fonts screen at it and drop this file.)
 */
class UriFontCallable(private val uri: Uri) : Callable<String> {
    override fun call(): String {
        val context = AppContextHolder.context
        val dir = File(context.filesDir, "FontsImported").apply { mkdirs() }
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: throw IllegalArgumentException("Uri.path should not be null")
        val extension = File(name).extension
        if (!extension.endsWith("ttf", true) && !extension.endsWith("otf", true)) {
            throw FontImportHelper.FontExtensionNotMatchException()
        }
        val input = context.contentResolver.openInputStream(uri) ?: throw NullPointerException("Font uri is not correct: $uri")
        val target = File(dir, File(name).name)
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        return target.absolutePath
    }
}
