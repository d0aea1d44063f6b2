/*
 * Turns a bitmap into a SaverCompletable for the file named by the crop source's uri; generics are
 * cast unchecked, so callers must pass a Bitmap and take a SaverCompletable.
 */
package app.crop

import android.graphics.Bitmap
import android.net.Uri
import app.completable.SaverCompletable
import app.functional.Function
import app.save.BitmapFileSaver
import java.io.File

internal class BitmapFileWriter<T, R>(
  private val source: CropSource
): Function<T, R> {

  override fun apply(values: T): R {
    val bitmap = values as Bitmap
    val uri: Uri = source.uri
    // Only file uris pass; other schemes throw IllegalArgumentException before any saver is built.
    require(uri.scheme == "file") { "Uri lacks 'file' scheme: " + uri }
    val filePath: String? = uri.path
    requireNotNull(filePath) { "Uri path is null: " + uri }
    val output = File(filePath)

    @Suppress("UNCHECKED_CAST")
    return SaverCompletable(
      BitmapFileSaver(output, bitmap)
    ) as R
  }

}
