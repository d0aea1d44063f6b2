/*
 * Saves one bitmap losslessly; PNG ignores the quality value of 100.
 */
package app.save

import android.graphics.Bitmap
import java.io.File

/** Writes [bitmap] to [output] as PNG, making the folder it lies in when missing. */
class BitmapFileSaver(private val output: File, private val bitmap: Bitmap) {

    fun save() {
        output.parentFile?.mkdirs()
        // check turns a false compress result into an IllegalStateException naming the path, and
        // use closes the stream either way.
        output.outputStream().use { check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) { "can't write $output" } }
    }
}
