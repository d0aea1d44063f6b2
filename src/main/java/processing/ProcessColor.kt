/*
 * A Callable wrapper, so a solid-colour bitmap can be built on whichever executor or scheduler
 * runs call().
 */
package processing

import android.graphics.Bitmap
import java.util.concurrent.Callable

/** The fit background picture for a preset colour (white, black), built off the main thread. */
class ProcessColor(private val color: Int) : Callable<Bitmap> {
    override fun call(): Bitmap = BitmapProcessor().colorBitmap(color)
}
