/*
 * Builds, as an RxJava Single source, a copy of a background bitmap cut to the shape of an edge
 * mask drawable chosen by Edge. The background is drawn onto a new ARGB_8888 bitmap of the same
 * size, then the mask is stretched over the same rect with DST_IN, so only the pixels where the
 * mask is opaque survive. The result is emitted unless the subscriber has already disposed.
 */
package app.ui.listeners

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import app.background2.Edge
import com.albevio.piceditor.photoeffect.view.MaskImageView
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import timewarp.scan.video.timewarpscan.R

class MaskBitmapTask(
	private val maskView: MaskImageView,
	private val maskType: Edge,
	private val backgroundBitmap: Bitmap
) : SingleOnSubscribe<Bitmap> {
	override fun subscribe(emitter: SingleEmitter<Bitmap>) {
		// Any Edge other than LEFT, TOP or RIGHT uses the bottom mask.
		val assetName =
			when (maskType) {
				Edge.LEFT -> R.drawable.imgmask
				Edge.TOP -> R.drawable.imgmasktop
				Edge.RIGHT -> R.drawable.imgmaskright
				else -> R.drawable.imgmaskbottom
			}
		val context = maskView.context

		// The cast throws if the drawable is not a BitmapDrawable.
		val maskBitmap = (ContextCompat.getDrawable(context, assetName) as BitmapDrawable).bitmap
		val bitmap = Bitmap.createBitmap(
			backgroundBitmap.width,
			backgroundBitmap.height,
			Bitmap.Config.ARGB_8888
		)

		val canvas = Canvas(bitmap)
		canvas.drawBitmap(
			backgroundBitmap,
			null,
			Rect(0, 0, backgroundBitmap.width, backgroundBitmap.height),
			Paint(Paint.ANTI_ALIAS_FLAG)
		)

		// Keep only the parts of the background covered by the mask
		val paint = Paint(Paint.ANTI_ALIAS_FLAG)
		// DST_IN keeps the background scaled by the mask's alpha and discards the mask's colors.
		paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
		canvas.drawBitmap(
			maskBitmap,
			null,
			Rect(0, 0, backgroundBitmap.width, backgroundBitmap.height),
			paint
		)

		// After disposal, the bitmap is built but never delivered.
		if (!emitter.isDisposed) {
			emitter.onSuccess(bitmap)
		}
	}
}
