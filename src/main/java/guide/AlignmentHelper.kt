/*
 * Detects when a drawable's mapped bounds lie within one pixel of the image's edges or centre
 * lines. It records the matching guide lines and the integer offset that would move the drawable
 * onto them. Callers run computeAlignment and then read result, which always reflects the latest
 * call. A null drawable, or bounds near no line, leaves result as NoAlign.
 */
package guide

import android.graphics.Paint
import android.graphics.Point
import events.UiEvent as CanShowAdsReferenceB

internal class AlignmentHelper {
    val threshold by lazy { 1f }
    val strokeWidth by lazy { 1f }
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = this@AlignmentHelper.strokeWidth
            style = Paint.Style.STROKE
        }
    }

    /**
     * Starts as NoAlign and is replaced on every computeAlignment call.
     */
    internal var result: AlignResult = AlignResult.NoAlign


    enum class AlignLine {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        CENTER_VERTICAL,
        CENTER_HORIZONTAL;

        /**
         * Enum constants are singletons, so each constant's four-float array is shared by every
         * AlignmentHelper instance.
         */
        val coords = FloatArray(4)
    }

    sealed class AlignResult {
        object NoAlign : AlignResult()
        /**
         * translateOffset is the whole-pixel shift to add to the drawable; alignLines lists the
         * lines found, in detection order.
         */
        data class Result(val translateOffset: Point, val alignLines: List<AlignLine>) : AlignResult()
    }


    fun computeAlignment(attachedDrawable: CanShowAdsReferenceB?, imageWith: Int, imageHeight: Int) {

        if (attachedDrawable != null) {
            val alignLines = mutableListOf<AlignLine>()
            val matrixRegion = attachedDrawable.getMappedBounds()

            val threshold = this.threshold
            // The window is inclusive on both sides: left = -0.8 counts as aligned, left = 1.2
            // does not.
            if (matrixRegion.left <= threshold && matrixRegion.left >= -threshold) {
                alignLines.add(AlignLine.LEFT)
            }

            if (matrixRegion.top <= threshold && matrixRegion.top >= -threshold) {
                alignLines.add(AlignLine.TOP)
            }

            if (matrixRegion.right >= imageWith - threshold && matrixRegion.right <= imageWith + threshold) {
                alignLines.add(AlignLine.RIGHT)
            }

            if (matrixRegion.bottom >= imageHeight - threshold && matrixRegion.bottom <= imageHeight + threshold) {
                alignLines.add(AlignLine.BOTTOM)
            }

            val stickerCenterX = matrixRegion.left + matrixRegion.width() / 2
            // The image centres used for detection are whole pixels (integer division)
            val imageCenterX = imageWith / 2

            if (stickerCenterX <= imageCenterX + threshold && stickerCenterX >= imageCenterX - threshold) {
                alignLines.add(AlignLine.CENTER_HORIZONTAL)
            }

            val stickerCenterY = matrixRegion.top + matrixRegion.height() / 2f
            val imageCenterY = imageHeight / 2

            if (stickerCenterY <= imageCenterY + threshold && stickerCenterY >= imageCenterY - threshold) {
                alignLines.add(AlignLine.CENTER_VERTICAL)
            }

            val translateOffset: Point?


            if (alignLines.isEmpty()) {
                translateOffset = null
            } else {
                var tx = 0
                var ty = 0
                // Each later line on the same axis overwrites tx or ty. For x the order is LEFT,
                // RIGHT, then CENTER_HORIZONTAL, so a detected centre line wins over an edge.
                alignLines.forEach { line ->
                    when (line) {
                        AlignLine.LEFT -> {
                            // toInt truncates toward zero, so any gap under one pixel gives no
                            // shift: left = 0.6 yields tx = 0.
                            tx = (0f - matrixRegion.left).toInt()
                        }
                        AlignLine.TOP -> {
                            ty = (0f - matrixRegion.top).toInt()
                        }
                        AlignLine.RIGHT -> {
                            tx = (imageWith - matrixRegion.right).toInt()
                        }
                        AlignLine.BOTTOM -> {
                            ty = (imageHeight - matrixRegion.bottom).toInt()
                        }
                        AlignLine.CENTER_VERTICAL -> {
                            ty = (imageHeight / 2f - matrixRegion.centerY()).toInt()
                        }
                        AlignLine.CENTER_HORIZONTAL -> {
                            // Detection compares against the truncated centre, but the offset uses
                            // the exact one. With a width of 101, the test uses 50 while tx is
                            // taken from 50.5.
                            tx = (imageWith / 2f - matrixRegion.centerX()).toInt()
                        }
                    }
                }
                translateOffset = Point(tx, ty)

            }
            if (translateOffset != null && alignLines.isNotEmpty()) {
                result = AlignResult.Result(translateOffset, alignLines)
                return
            }
        }
        result = AlignResult.NoAlign
    }

}
