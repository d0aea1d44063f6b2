/*
 * Reads single entries of an android.graphics.Matrix through one shared nine-float scratch array.
 * It also animates one matrix toward another by interpolating all nine entries along an
 * ease-in-out curve. animate changes its from matrix in place and calls update on each frame, so
 * the caller can redraw from that same matrix object.
 */
package app.crop2

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * Matrix helpers of the crop view's gestures (CropGestureHandler): a matrix's scale and translation, a copy,
 * and moving one matrix into another over 300 ms.
 */
object CropMatrixUtils {

    /** Scratch for reading a matrix's values (main thread only). */
    val tempValues = FloatArray(9)

    /**
     * Uses the copy constructor, so the result can change without touching the argument.
     */
    fun copy(matrix: Matrix): Matrix = Matrix(matrix)

    fun getScaleX(matrix: Matrix): Float = value(matrix, Matrix.MSCALE_X)

    fun getTranslateX(matrix: Matrix): Float = value(matrix, Matrix.MTRANS_X)

    fun getTranslateY(matrix: Matrix): Float = value(matrix, Matrix.MTRANS_Y)

    /** Moves [from] to [target] step by step, calling [update] after each step. */
    fun animate(from: Matrix, target: Matrix, update: () -> Unit) {
        // Both endpoints are captured once at the start, so changing target later does not
        // redirect a running animation.
        val start = FloatArray(9).also(from::getValues)
        val end = FloatArray(9).also(target::getValues)
        val step = FloatArray(9)
        ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300
            addUpdateListener {
                val fraction = it.animatedValue as Float
                // Each entry moves by the eased fraction. With start 1, end 3 and fraction 0.5,
                // the entry becomes 1 + 2 × 0.5 = 2.
                for (i in 0 until 9) step[i] = start[i] + (end[i] - start[i]) * fraction
                from.setValues(step)
                update()
            }
            start()
        }
    }

    private fun value(matrix: Matrix, index: Int): Float {
        matrix.getValues(tempValues)
        return tempValues[index]
    }
}
