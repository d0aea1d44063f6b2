package app.ui.listeners

import android.graphics.Paint

/**
 * Supplies a new anti-aliased Paint per call, so no Paint state is shared.
 */
object PaintSupplier : Function0<Paint> {

	override fun invoke(): Paint {
		return Paint(Paint.ANTI_ALIAS_FLAG)
	}

}
