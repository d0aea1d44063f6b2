/*
 * Applies gesture callbacks to the CropView's matrix p. Scale and scroll edit p in place. Scale
 * end and double tap instead build a target matrix and animate p toward it with
 * CropMatrixUtils.animate. Scale end and double tap both compare the rectangle k, mapped through
 * p, against f.
 */
package app.crop3

import android.graphics.Matrix
import android.graphics.RectF
import android.view.MotionEvent
import app.evlezo.MathUtils
import app.crop2.CropMatrixUtils
import com.lyrebirdstudio.croppylib.cropview.CropView
import kotlin.math.max

class CropGestureHandler(private val cropView: CropView) : CropGestureDetector.CropGestureListener {

    /**
     * Maps k through p and, if the result is narrower or shorter than f, zooms by the larger ratio
     * so both sides reach f. For example, f of 800x600 and a mapped rect of 400x500 give ratios 2
     * and 1.2, so finalScale is 2.
     */
    override fun onScaleEnd2() {

        val decorViewRect = RectF()

        cropView.p.mapRect(decorViewRect, cropView.k)

        val widthScale = cropView.f.width() / decorViewRect.width()

        val heightScale = cropView.f.height() / decorViewRect.height()

        var finalScale = 1.0f

        // When both ratios are at most 1, finalScale stays 1 and only the translation below is
        // applied.
        if (widthScale > 1 || heightScale > 1) {

            finalScale = max(widthScale, heightScale)

        }

        val finalRect = RectF()

        val matrix = Matrix().apply { setScale(finalScale, finalScale) }

        // The scale pivots on the origin, exactly as in the matrix concatenated later, so the
        // offsets measured on finalRect match what the animation will produce.
        matrix.mapRect(finalRect, decorViewRect)

        // the right and bottom edges take precedence over the left and top ones
        val dxScroll = when {

            finalRect.right < cropView.f.right -> cropView.f.right - finalRect.right

            finalRect.left > cropView.f.left -> cropView.f.left - finalRect.left

            else -> 0f

        }

        val dyScroll = when {

            finalRect.bottom < cropView.f.bottom -> cropView.f.bottom - finalRect.bottom

            finalRect.top > cropView.f.top -> cropView.f.top - finalRect.top

            else -> 0f

        }

        // Works on a copy so p keeps its current value until the animation moves it.
        val finalMatrix = CropMatrixUtils.copy(cropView.p)

        // postConcat applies this scale, then this translate, after p's existing mapping, in view
        // coordinates.
        Matrix().apply {

            setScale(finalScale, finalScale)

            postTranslate(dxScroll, dyScroll)

        }.let { finalMatrix.postConcat(it) }

        CropMatrixUtils.animate(cropView.p, finalMatrix) {

            cropView.invalidate()

            cropView.c()

        }

    }

    override fun onScale2(scaleFactor: Float, focusX: Float, focusY: Float) {

        // When CropView.a returns true for this factor, the step is dropped and p is not changed.
        if (CropView.a(cropView, scaleFactor)) {

            return

        }

        // Resetting first leaves w as identity if p is not invertible, because invert then leaves
        // its argument untouched.
        cropView.w.reset()

        cropView.p.invert(cropView.w)

        cropView.v[0] = focusX

        cropView.v[1] = focusY

        // Maps the screen focus point back into p's source space, which preScale needs as its
        // pivot so the zoom stays anchored under the fingers.
        cropView.w.mapPoints(cropView.v)

        cropView.p.preScale(scaleFactor, scaleFactor, cropView.v[0], cropView.v[1])

        cropView.c()

        cropView.invalidate()

    }

    override fun onScroll2(distanceX: Float, distanceY: Float) {

        // GestureDetector reports distances as the previous position minus the current one, so
        // they are negated to move the content with the finger.
        cropView.p.postTranslate(-distanceX, -distanceY)

        cropView.invalidate()

    }

    override fun onDoubleTap(motionEvent: MotionEvent) {

        if(CropView.a(cropView, 2f)) {

            val matrix = Matrix()

            // Takes the larger of the f-to-k ratios so that k covers f on both axes. For example,
            // f of 600x600 and k of 1200x800 give 0.5 and 0.75, so the scale is 0.75.
            val scale = max(cropView.f.width() / cropView.k.width(), cropView.f.height() / cropView.k.height())

            matrix.setScale(scale, scale)

            // Centers the scaled k within m by n, then shifts both axes by r.
            val dxScroll = (cropView.m - cropView.k.width() * scale) / 2f

            val dyScroll = (cropView.n - cropView.k.height() * scale) / 2f

            matrix.postTranslate(dxScroll + cropView.r, dyScroll + cropView.r)

            CropMatrixUtils.animate(cropView.p, matrix) {

                cropView.c()

                cropView.invalidate()

            }

        } else {

            val dxImage = CropMatrixUtils.getTranslateX(cropView.p)

            val dyImage = CropMatrixUtils.getTranslateY(cropView.p)

            val scaleX = CropMatrixUtils.getScaleX(cropView.p)



            cropView.p.getValues(CropMatrixUtils.tempValues)

            val scaleFixed = CropMatrixUtils.tempValues[Matrix.MSCALE_Y]

            // These bounds assume p has only scale and translate, with no rotation or skew.
            val minX = dxImage

            val maxX = minX + scaleX * cropView.k.width()

            val minY = dyImage

            val maxY = minY + scaleFixed * cropView.k.height()

            // A tap outside the image pulls the pivot to its nearest edge, so the 2x zoom stays
            // anchored on the image.
            val targetPointX = MathUtils.clamp(motionEvent.x, minX, maxX)

            val targetPointY = MathUtils.clamp(motionEvent.y, minY, maxY)

            val copyMatrix = CropMatrixUtils.copy(cropView.p)

            Matrix().apply {

                setScale(2f, 2f, targetPointX, targetPointY)

            }.let { copyMatrix.postConcat(it) }

            CropMatrixUtils.animate(cropView.p, copyMatrix) {

                cropView.c()

                cropView.invalidate()

            }

        }

    }

}
