package app.ui.listeners

import android.graphics.Matrix

/**
 * Supplies a new identity Matrix per call, so callers never share one.
 */
object MatrixSupplier : Function0<Matrix> {

	override fun invoke(): Matrix {
		return Matrix()
	}
}
