/*
 * Stream and file helpers shared by loaders and writers. A path may be a URI, a local file or an
 * asset name, and openStream tries them in that order. openStream returns null on I/O or
 * permission failure, and the copy and write helpers turn IOException into false. readAsset and
 * copyUri let their exceptions through.
 */
package support

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL

/** File helpers: SafeFileWriter's backup name; streams from paths and content URIs, copies, recursive deletes, assets. */
object FileUtils {
    /** The backup kept next to a file while it is rewritten: the same path with ".bak" added. */
    fun backupFileOf(file: File) = File(file.path + ".bak")

    /** Whether [path] names a content provider's document (content://...). */
    @JvmStatic
    fun isContentUri(path: String?): Boolean = path != null && path.startsWith("content://")

    /**
     * A stream over [path]: a URI with a scheme (content://, file://, android.resource://) through the content resolver,
     * else a local file, else an asset of that name; null when none can be opened.
     */
    @JvmStatic
    fun openStream(context: Context, path: String?): InputStream? {
        // Null and empty paths are rejected before any source is tried.
        if (path.isNullOrEmpty()) return null
        return try {
            when {
                // Any path containing "://" is treated as a URI, so a file whose name contains it
                // is never opened as a file.
                path.contains("://") -> context.contentResolver.openInputStream(Uri.parse(path))
                File(path).exists() -> FileInputStream(path)
                else -> context.assets.open(path)
            }
        } catch (e: IOException) {
            // A missing asset throws FileNotFoundException, an IOException, and so yields null;
            // openInputStream may also return null itself.
            null
        } catch (e: SecurityException) {
            // A provider that refuses access throws SecurityException, which also yields null.
            null
        }
    }

    /** Copies [input] to [target] (replacing it) and closes [input]; false when the copy fails. */
    @JvmStatic
    fun copyStream(input: InputStream, target: File): Boolean = try {
        // Parent folders are made first; if that fails, the error shows up as an IOException when
        // the file is opened.
        target.parentFile?.mkdirs()
        // outputStream truncates target before writing, and use closes both streams even when the
        // copy fails.
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        true
    } catch (e: IOException) {
        // A copy that failed partway may leave target partly written.
        false
    }

    /** Same as [copyStream]. */
    @JvmStatic
    fun copyToFile(input: InputStream, target: File): Boolean = copyStream(input, target)

    /** Deletes [file] and, for a folder, everything in it; true when all is gone. */
    @JvmStatic
    fun deleteRecursively(file: File): Boolean = file.deleteRecursively()

    /** [input] read as UTF-8 text; the stream is closed. */
    @JvmStatic
    fun readStream(input: InputStream): String = input.bufferedReader().use { it.readText() }

    /** Writes [text] as UTF-8 to [target] (replacing it); false when the write fails. */
    @JvmStatic
    fun writeString(text: String, target: File): Boolean = try {
        target.parentFile?.mkdirs()
        target.writeText(text)
        // Reached only when the whole text was written.
        true
    } catch (e: IOException) {
        false
    }

    /** The asset [name] read as UTF-8 text. */
    @JvmStatic
    fun readAsset(context: Context, name: String): String =
        context.assets.open(name).bufferedReader().use { it.readText() }

    /**
     * Copies [source] to [dest]: an http(s) source is downloaded into the stream the content resolver opens for [dest]
     * (nothing is written when it opens none); an android_asset source is read from the assets; any other source is read through the content resolver into the file at
     * [dest]'s path (nothing is copied when no stream opens). Failures are thrown.
     */
    @JvmStatic
    fun copyUri(context: Context, source: Uri, dest: Uri) {
        // A uri without a scheme is treated as the empty string and takes the else branch.
        when (source.scheme ?: "") {
            "http", "https" -> {
                val output = context.contentResolver.openOutputStream(dest)
                // The URL is opened even when output is null. use closes the input in either case.
                URL(source.toString()).openStream().use { input -> output?.use { input.copyTo(it) } }
            }
            else -> {
                // The app's own files (file:///android_asset/...) are read from its assets.
                val asset = source.path?.takeIf { source.scheme == "file" && it.startsWith("/android_asset/") }
                val input = asset?.let { context.assets.open(it.removePrefix("/android_asset/")) } ?: context.contentResolver.openInputStream(source)
                // The destination file is created or truncated before the source is read, so a
                // source that opens no stream leaves an empty file. A dest without a path falls
                // back to its full text.
                FileOutputStream(File(dest.path ?: dest.toString())).use { output -> input?.use { it.copyTo(output) } }
            }
        }
    }
}
