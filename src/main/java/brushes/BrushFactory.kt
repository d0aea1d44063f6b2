/*
 * Turns each kind of saved stroke back into a live brush. Path brushes get a smoothed path rebuilt
 * from the stored points, plus their paint settings; the bloom stamp brush keeps the raw points.
 * Texture and stamp kinds get their bitmap through loadImage, which checks the cache before
 * decoding. A decode that yields null is not cached, so the next stroke with that path tries
 * again.
 */
package brushes

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.DashPathEffect
import android.graphics.Shader
import android.util.LruCache
import app.alnoza.SmoothPath
import app.brush2.BrushStroke
import app.draw.brush.BitmapBrush
import app.draw.brush.Brush
import binding.AppContextHolder
import java.io.File

/**
 * Builds the drawing brush for a stroke's data (ShapeUtils.toDrawItem's job; ShapeUtils is left
 * pending): the hand-draw canvas uses it for each new stroke (empty points) and to put back the
 * strokes of a drawing being edited. Texture and stamp images are read from the app's assets
 * (file:///android_asset/...) or from a file, and kept in a small cache; an image that does not
 * load leaves the brush without its texture.
 */
object BrushFactory {
    private const val ASSET_PREFIX = "file:///android_asset/"

    /**
     * The cache counts entries, not bytes, because LruCache's default entry size is 1. The
     * seventeenth distinct image evicts the least recently used one.
     */
    private val images = LruCache<String, Bitmap>(16)

    @JvmStatic
    fun toDrawItem(stroke: BrushStroke): Brush = when (stroke) {
        is BrushStroke.LineColor -> ColorBrush().apply {
            path = SmoothPath.build(stroke.points)
            paint.color = stroke.brushColor
            paint.strokeWidth = stroke.brushSize
        }
        is BrushStroke.LineImage -> ImageBrush().apply {
            path = SmoothPath.build(stroke.points)
            imagePath = stroke.imagePath
            paint.strokeWidth = stroke.brushSize
            // MIRROR tiling repeats the texture past the image's edges.
            loadImage(imagePath)?.let { paint.shader = BitmapShader(it, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR) }
        }
        is BrushStroke.Dash -> DashBrush().apply {
            path = SmoothPath.build(stroke.points)
            dashWidth = stroke.dashWidth
            dashSpace = stroke.dashSpace
            paint.color = stroke.brushColor
            paint.strokeWidth = stroke.brushSize
            // Round caps reach half the width into each gap, so the gap is widened by the width.
            paint.pathEffect = DashPathEffect(floatArrayOf(dashWidth, dashSpace + stroke.brushSize), 0f)
        }
        is BrushStroke.Neon -> NeonBrush().apply {
            path = SmoothPath.build(stroke.points)
            brushSize = stroke.brushSize
            blurRadius = stroke.blurRadius
            // Colour, width and blur go on the glow paint; the core paint gets only the width, set
            // below.
            glowPaint().apply {
                color = stroke.brushColor
                strokeWidth = stroke.brushSize
                // A radius of 0 removes the shadow layer.
                setShadowLayer(stroke.blurRadius, 0f, 0f, stroke.brushColor)
            }
            paint.strokeWidth = stroke.brushSize
        }
        is BrushStroke.Bloom -> BitmapBrush().apply {
            brushId = stroke.imagePath
            // The stamp brush's size field carries the stroke's spacing, while the stored brush
            // size becomes the paint width.
            brushSize = stroke.space
            points.addAll(stroke.points)
            stamp = loadImage(stroke.imagePath)
            paint.strokeWidth = stroke.brushSize
        }
        is BrushStroke.Erase -> EraseBrush().apply {
            path = SmoothPath.build(stroke.points)
            paint.strokeWidth = stroke.brushSize
        }
    }

    private fun loadImage(path: String): Bitmap? {
        // Keys are the full path strings, prefix included, so the asset and file forms of one
        // image are cached apart.
        images.get(path)?.let { return it }
        val bitmap = try {
            if (path.startsWith(ASSET_PREFIX)) {
                // Strips the prefix to an asset-relative path; use closes the stream after
                // decoding.
                AppContextHolder.context.assets.open(path.removePrefix(ASSET_PREFIX)).use { BitmapFactory.decodeStream(it) }
            } else {
                BitmapFactory.decodeFile(File(path.removePrefix("file://")).path)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        bitmap?.let { images.put(path, it) }
        return bitmap
    }
}
