/*
 * Helpers that turn recorded BrushStroke variants into drawable Brush objects, read points and
 * widths across those variants, fill MediaFormat keys, check URIs and arguments, and resume a
 * coroutine continuation. Each stroke helper branches over all six BrushStroke subtypes with an
 * exhaustive when, so a new subtype must be added to getPoints, maxStrokeWidth and toDrawItem
 * together. Image and bloom strokes share BitmapCache: a miss loads a scaled bitmap through
 * MediaUtils and stores it for later strokes with the same path. The instance side answers
 * PathListener callbacks with empty bodies and serves CountProvider with the database count.
 */
package app.draw

import android.graphics.BitmapShader
import android.graphics.DashPathEffect
import android.graphics.PointF
import android.graphics.Shader
import android.media.MediaFormat
import android.net.Uri
import app.AppHolder
import brushes.BloomBrush
import app.draw.brush.Brush
import brushes.ColorBrush
import brushes.DashBrush
import brushes.EraseBrush
import brushes.ImageBrush
import brushes.NeonBrush
import app.scene.BitmapCache
import counters.CountProvider
import counters.CounterState
import counters.Counters
import cq.d_2
import app.media2.MediaUtils
import app.alnoza.SmoothPath
import storage.DatabaseUpdater
import app.brush2.BrushStroke
import timewarp.scan.video.timewarpscan.R
import uq.f0_2
import uq.s_2
import uq.y_2
import java.nio.ByteBuffer

class ShapeUtils : PathListener, CountProvider {

    companion object {

        /**
         * Mutable and shared by every caller in the process; a write here changes the value all
         * later readers see.
         */
        @JvmField
        var defaultMode: Int = 2

        /**
         * If these are passed to obtainStyledAttributes, the resulting TypedArray indices follow
         * this order: 0 is height ratio, 1 is width ratio.
         */
        @JvmField
        val ratioAttrs = intArrayOf(
            R.attr.arl_heightRatio,
            R.attr.arl_widthRatio
        )

        @JvmField
        val cornerAttrs = intArrayOf(
            R.attr.cornerRadius,
            R.attr.reverseMask,
            R.attr.roundedCorners
        )

        /**
         * Process-wide shared object; PathListener.EMPTY is a separate ShapeUtils, not this one.
         */
        @JvmField
        val instance = ShapeUtils()

        @JvmStatic
        fun appendIdentity(o: Any?, sb: StringBuilder) {
            if (o == null) {
                sb.append("null")
                return
            }
            var simpleName = o.javaClass.simpleName
            // Anonymous classes have an empty simpleName, so the text after the last dot of the
            // full name is used instead, e.g. "app.draw.Foo$1" gives "Foo$1"; a name with no dot
            // (index -1) is kept whole.
            if (simpleName.length <= 0) {
                simpleName = o.javaClass.name
                val index = simpleName.lastIndexOf('.')
                if (index > 0) {
                    simpleName = simpleName.substring(index + 1)
                }
            }
            sb.append(simpleName)
            sb.append('{')
            sb.append(Integer.toHexString(System.identityHashCode(o)))
        }

        @JvmStatic
        fun collectPoints(strokes: List<BrushStroke>): List<PointF> {
            val out = ArrayList<PointF>()
            for (s in strokes) {
                out.addAll(getPoints(s))
            }
            return out
        }

        @JvmStatic
        fun maxStrokeWidth(strokes: List<BrushStroke>): Float {
            return strokes.map {
                when (it) {
                    is BrushStroke.LineColor -> it.brushSize
                    is BrushStroke.LineImage -> it.brushSize
                    is BrushStroke.Dash -> it.brushSize
                    is BrushStroke.Neon -> it.brushSize
                    is BrushStroke.Bloom -> it.brushSize
                    is BrushStroke.Erase -> it.brushSize
                }
            }.max()
        }

        @JvmStatic
        fun getPoints(stroke: BrushStroke): List<PointF> {
            return when (stroke) {
                is BrushStroke.LineColor -> stroke.points
                is BrushStroke.LineImage -> stroke.points
                is BrushStroke.Dash -> stroke.points
                is BrushStroke.Neon -> stroke.points
                is BrushStroke.Bloom -> stroke.points
                is BrushStroke.Erase -> stroke.points
            }
        }

        @JvmStatic
        fun isMediaUri(uri: Uri?): Boolean {
            return uri != null &&
                    "content" == uri.scheme &&
                    "media" == uri.authority
        }

        @JvmStatic
        fun toDrawItem(stroke: BrushStroke): Brush{
            return when (stroke){
                is BrushStroke.LineColor -> {
                    val color = stroke.brushColor
                    val brushSize = stroke.brushSize
                    val path = SmoothPath.fromPoints(stroke.points)
                    val p = ColorBrush()
                    p.path = path
                    p.paint.color = color
                    p.paint.strokeWidth = brushSize
                    p
                }
                is BrushStroke.LineImage ->{
                    val imagePath = stroke.imagePath
                    val brushSize = stroke.brushSize
                    val path = SmoothPath.fromPoints(stroke.points)
                    val p = ImageBrush()
                    p.path = path
                    p.imagePath = imagePath

                    // Apply shader
                    var bmp = BitmapCache.get(imagePath)
                    // Only a successfully loaded bitmap is cached, so a failed load is retried for
                    // the next stroke with the same path.
                    if (bmp == null) {
                        bmp = MediaUtils.instance.loadScaledBitmap(AppHolder.context, p.imagePath, -1, -1)
                        if (bmp != null) BitmapCache.put(p.imagePath, bmp)
                    }
                    // Returns from toDrawItem early: without a bitmap the brush keeps its path and
                    // image path but gets neither stroke width nor shader.
                    if (bmp == null) return p
                    p.paint.strokeWidth = brushSize
                    p.paint.shader = BitmapShader(bmp, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR)
                    p
                }
                is BrushStroke.Dash ->{
                    val color = stroke.brushColor
                    val brushSize = stroke.brushSize
                    val dashWidth = stroke.dashWidth
                    val dashSpace = stroke.dashSpace
                    val path = SmoothPath.fromPoints(stroke.points)
                    val p = DashBrush()
                    p.path = path
                    p.dashWidth = dashWidth
                    p.dashSpace = dashSpace
                    p.paint.color = color
                    p.paint.strokeWidth = brushSize
                    // The gap grows with the stroke width: dashWidth 10, dashSpace 5 and brushSize
                    // 4 give 10 px drawn then 9 px skipped, starting at phase 0.
                    p.paint.pathEffect = DashPathEffect(floatArrayOf(p.dashWidth, p.dashSpace + brushSize), 0f)
                    p
                }
                is BrushStroke.Neon ->{
                    val color = stroke.brushColor
                    val brushSize = stroke.brushSize
                    val blurRadius = stroke.blurRadius
                    val path = SmoothPath.fromPoints(stroke.points)
                    val p = NeonBrush()
                    p.path = path
                    p.brushSize = brushSize
                    // Color and blur go to the glow paint, whose shadow layer has radius
                    // blurRadius, no offset and the stroke color; the main paint receives only the
                    // width.
                    val glow = p.glowPaint()
                    glow.color = color
                    glow.strokeWidth = brushSize
                    glow.setShadowLayer(blurRadius, 0f, 0f, color)
                    p.paint.strokeWidth = brushSize
                    p
                }
                is BrushStroke.Bloom ->{
                    val imagePath = stroke.imagePath
                    val brushSize = stroke.brushSize
                    val space = stroke.space
                    val points = stroke.points
                    val p = BloomBrush()
                    p.brushId = imagePath
                    // The brush's brushSize field takes the stroke's space, while the stroke's
                    // brushSize becomes the paint width below.
                    p.brushSize = space
                    p.points.addAll(points)
                    // Load the stamp bitmap; failures leave the stamp unchanged
                    try {
                        var bmp = BitmapCache.get(p.brushId)
                        if (bmp == null) {
                            bmp = MediaUtils.instance.loadScaledBitmap(AppHolder.context, p.brushId, -1, -1)
                        }
                        // Runs on a cache hit as well, putting the same bitmap back under the same
                        // key.
                        if (bmp != null) BitmapCache.put(p.brushId, bmp)
                        p.stamp = bmp
                    } catch (t: Throwable) {
                    }
                    p.paint.strokeWidth = brushSize
                    p
                }
                is BrushStroke.Erase ->{
                    val brushSize = stroke.brushSize
                    val path = SmoothPath.fromPoints(stroke.points)
                    val p = EraseBrush()
                    p.path = path
                    p.paint.strokeWidth = brushSize
                    p
                }
            }


        }

        /**
         * Resumes the specified [continuation] with a value or exception, as specified by [result].
         */
        @JvmStatic
        fun <T> resumeCoroutine( result: f0_2<T>, continuation: d_2<T>, isIntermediate: Boolean) {
            // The state is read once and the same value is handed to both c and f, so both see one
            // consistent snapshot.
            val state = result.h()

            val exception = result.c(state)
            val outcome = if (exception != null) y_2.c(exception) else result.f(state)

            if (isIntermediate) {
                // The cast throws ClassCastException if an intermediate call passes any
                // continuation that is not a zq.d_2.
                val continuation1 = continuation as zq.d_2<T>
                val context = continuation1.f.context
                val countOrElement = zq.s_2.c(context, continuation1.h)
                // A second object is obtained only when zq.s_2.c returns something other than
                // zq.s_2.a_5; otherwise it stays null.
                val undispatchedCompletion = if (countOrElement !== zq.s_2.a_5) s_2.d(continuation1.f, context, countOrElement) else null
                try {
                    continuation1.f.resumeWith(outcome)
                } finally {
                    // Sits in finally so it runs even if resumeWith throws; with a non-null
                    // undispatchedCompletion, zq.s_2.a is called only when its d0() returns true.
                    if (undispatchedCompletion == null || undispatchedCompletion.d0()) {
                        zq.s_2.a(context, countOrElement)
                    }
                }
            } else {
                continuation.resumeWith(outcome)
            }
        }

        @JvmStatic
        fun setCodecSpecificData(format: MediaFormat, specBuffers: List<ByteArray>) {
            for (i in specBuffers.indices) {
                format.setByteBuffer("csd-$i", ByteBuffer.wrap(specBuffers[i]))
            }

        }

        @JvmStatic
        fun isValidType(type: Int): Boolean {
            // Only 1 and 2 pass; every other value, including 0 and negatives, is rejected.
            return type == 1 || type == 2
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                // Thrown without a message, so callers see only the exception type.
                throw IllegalArgumentException()
            }
        }


        @JvmStatic
        fun setIntegerIfSet(format: MediaFormat, name: String, value: Int) {
            // -1 marks "not set" and leaves any existing key untouched; 0 and other negatives are
            // still written.
            if (value != -1) {
                format.setInteger(name, value)
            }

        }
    }

    override fun getCount(): Any {
        val state: CounterState = Counters.state
        // Returns the database's count() narrowed with toInt and boxed as Any.
        return DatabaseUpdater.instance.database().count().toInt()
    }

    override fun onPointsChanged(url: MediaUrl, segments: List<Segment>) {
    }

    override fun onPathRemoved(url: MediaUrl) {
    }

}
