/*
 * Opens the source twice, once to read the bounds and once to decode, because the first decode
 * consumes its stream.
 */
package app.media2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.InputStream

/**
 * Decodes an image (gradient and brush images) at once from a path: an asset
 * (file:///android_asset/...), a content or file uri, or a plain file path. With a positive
 * width and height it is sampled down by powers of two while it stays at least that large;
 * -1, -1 decodes at full size. Null when the image cannot be read.
 */
class BitmapLoader {

    fun load(context: Context, path: String, width: Int, height: Int): Bitmap? = try {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // When open returns null, as it does for a missing plain file, both decodes are skipped
        // and load returns null.
        open(context, path)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        if (width > 0 && height > 0) {
            // Example: a 4000 x 3000 image requested at 500 x 500 gets sample 4 (1000 x 750).
            // Sample 8 would make the height 375, which is below 500.
            while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) sample *= 2
        }
        open(context, path)?.use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
    } catch (e: Exception) {
        // Any exception becomes null, such as a missing asset or a content uri that cannot be
        // opened.
        null
    }

    /**
     * Asset paths are tested first because they also begin with "file:", and would otherwise go to
     * the content resolver.
     */
    private fun open(context: Context, path: String): InputStream? = when {
        path.startsWith(ASSET_PREFIX) -> context.assets.open(path.removePrefix(ASSET_PREFIX))
        path.startsWith("content:") || path.startsWith("file:") ->
            context.contentResolver.openInputStream(Uri.parse(path))
        else -> java.io.File(path).takeIf { it.exists() }?.inputStream()
    }

    companion object {
        private const val ASSET_PREFIX = "file:///android_asset/"

        /**
         * One shared loader, usable from Java as a static; it has no fields, so every caller can
         * reuse it.
         */
        @JvmStatic
        val instance = BitmapLoader()
    }
}
