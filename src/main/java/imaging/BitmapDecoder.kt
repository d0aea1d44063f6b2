/*
 * Rx mapper from an image file to the file paired with its decoded bitmap. A null from decodeFile
 * becomes an IllegalArgumentException, which fails the stream. One shared instance is exposed.
 */
package imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.reactivex.rxjava3.functions.Function
import java.io.File

/** Decodes a downloaded image file; the result keeps the file with its bitmap (file first). */
class BitmapDecoder : Function<File, Pair<File, Bitmap>> {

    override fun apply(file: File): Pair<File, Bitmap> =
        file to (BitmapFactory.decodeFile(file.absolutePath) ?: throw IllegalArgumentException("not an image: $file"))

    companion object {
        @JvmField
        val instance = BitmapDecoder()
    }
}
