/*
 * Paints a linear gradient over a bitmap as large as the display. The shader takes the gradient's
 * angle and colours and uses the bitmap's width and height as its extent. drawPaint fills every
 * pixel, so no transparent area is left.
 */
package gradient

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.model.ColorGradient
import app.scene.ShaderFactory
import binding.AppContextHolder
import java.util.concurrent.Callable

/**
 * Renders a colour gradient (its angle and colours) into a screen-sized bitmap, as ContentLoader
 * does for an image gradient.
 */
class DataGradientLoader(private val gradient: ColorGradient) : Callable<Bitmap> {
    override fun call(): Bitmap {
        // The size comes from the application context's display metrics, not from any view.
        val metrics = AppContextHolder.context.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = ShaderFactory.createLinearGradient(
            gradient.angle, gradient.colors, bitmap.width.toFloat(), bitmap.height.toFloat()
        )
        Canvas(bitmap).drawPaint(paint)
        return bitmap
    }
}
