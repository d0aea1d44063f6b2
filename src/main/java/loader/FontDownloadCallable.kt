package loader

import app.config.ServerRoot
import app.model.FontResponse
import app.scene.HttpClients
import binding.AppContextHolder
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable

/**
 * Downloads a remote font's file from the asset server (api/fonts/files/<path>) into the app's
 * external files (Fonts/<path>) and gives its path; a font downloaded before is not fetched again.
 * (app/navigation/DownloadFontTask.java, pending, does the same through helpers the editor does not
 * have; when it lands, point the fonts screen at it and drop this file.)
 */
class FontDownloadCallable(private val font: FontResponse.FontItem) : Callable<String> {
    override fun call(): String {
        val file = localFile(font)
        if (file.isFile && file.length() > 0) return file.absolutePath
        file.parentFile?.mkdirs()
        val url = ServerRoot.get(AppContextHolder.context) + "api/fonts/files/" + font.path
        HttpClients.client.value.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code} for $url")
            val partial = File(file.path + ".part")
            partial.outputStream().use { out -> body.byteStream().use { it.copyTo(out) } }
            if (!partial.renameTo(file)) throw IOException("Cannot write $file")
        }
        return file.absolutePath
    }

    companion object {
        /** Where [font] is kept once downloaded; a path leading out of the fonts folder is refused. */
        @JvmStatic
        fun localFile(font: FontResponse.FontItem): File {
            val dir = File(AppContextHolder.context.getExternalFilesDir(null), "Fonts")
            val file = File(dir, font.path)
            if (!file.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                throw IllegalArgumentException("Font path is outside the fonts directory: ${font.path}")
            }
            return file
        }
    }
}
