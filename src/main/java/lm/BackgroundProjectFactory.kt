/*
 * Turns the chosen Background into a BackgroundFill inside Single.fromCallable. Nothing is copied
 * until the Single is subscribed, and the work runs on the subscriber's scheduler. An image is
 * first copied into a private folder, so the fill never refers to the original source.
 */
package lm

import android.graphics.Color
import android.net.Uri
import app.background2.BackgroundFill
import app.editor.Background
import binding.AppContextHolder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.io.File
import java.io.FileInputStream

/**
 * The background of a new project from the chosen one: an image (a file path or a content uri) is
 * copied into the app's files (temp_background_for_edit), a colour becomes a colour fill, no
 * background a transparent one.
 */
class BackgroundProjectFactory(val background: Background) : Function<Boolean, Single<BackgroundFill>> {
    override fun apply(ready: Boolean): Single<BackgroundFill> = Single.fromCallable {
        when (val chosen = background) {
            is Background.Image -> {
                val context = AppContextHolder.context
                val dir = File(context.filesDir, "temp_background_for_edit").apply { mkdirs() }
                // Each call writes a new file named by the current time in milliseconds, and
                // mkdirs above creates the folder on first use.
                val target = File(dir, "background_${System.currentTimeMillis()}")
                val uri = Uri.parse(chosen.path)
                // A uri with no scheme (a bare path) or the file scheme is read from disk: its
                // parsed path is used, or the raw string when that path is null. Any other scheme
                // goes through the content resolver, which can return null.
                val input = if (uri.scheme == null || uri.scheme == "file") FileInputStream(uri.path ?: chosen.path)
                else context.contentResolver.openInputStream(uri)
                // A null stream throws IllegalStateException, which the Single reports as an
                // error. use closes both streams even when the copy fails.
                checkNotNull(input) { "Can't open background ${chosen.path}" }.use { from ->
                    target.outputStream().use { from.copyTo(it) }
                }
                BackgroundFill.ImageFill(target.absolutePath)
            }
            is Background.Color -> BackgroundFill.ColorFill(chosen.color)
            else -> BackgroundFill.ColorFill(Color.TRANSPARENT)
        }
    }
}
