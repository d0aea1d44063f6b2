/*
 * An image view that draws its content description as text centred over its image.
 */
package placeholder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView

/**
 * Placeholder art for an icon button whose art the project lacks: its plain shape (the src, tinted per control and
 * state in the layout) with its content description as the word across it, black, grey while disabled.
 */
class LabelIconView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        // 10 sp is converted to pixels here, so the label follows the user's font scale.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no content description, only the image is drawn.
        val word = contentDescription?.toString() ?: return
        paint.color = if (isEnabled) Color.BLACK else Color.DKGRAY
        // ascent is negative, so height minus ascent minus descent, halved, centres the glyphs
        // vertically. For example, height 48, ascent -9 and descent 3 give a baseline at 27.
        canvas.drawText(word, width / 2f, (height - paint.ascent() - paint.descent()) / 2, paint)
    }
}
