package com.albevio.piceditor.photoeffect.view.alnoza

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.brush2.BrushStroke
import brushes.BrushFactory
import app.draw.brush.Brush

/**
 * The hand-draw canvas: a finger stroke draws with the current brush, set by [applyStroke] from the
 * brush screen's BrushStroke (colour or image line, dash, neon, bloom, eraser; the brush is built by
 * brushes.BrushFactory). Strokes are drawn on their own layer, so the eraser clears strokes only.
 * Strokes can be undone and redone; every step tells the step listener whether undo and redo are
 * possible. [getListBrush] gives the strokes drawn (saved as BrushStroke data by brush.BrushSaveTask),
 * [setListBrush] puts back the strokes of a drawing being edited.
 */
class AlnoZaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** Told after every step whether a stroke can be undone and an undone one redone. */
    interface OnStepListener {
        fun onStep(hasUndo: Boolean, hasRedo: Boolean)
    }

    private var stepListener: OnStepListener? = null
    private var brushData: BrushStroke? = null
    private var currentBrush: Brush? = null
    private val strokes = ArrayList<Brush>()
    private val undone = ArrayList<Brush>()

    fun setOnStepListener(listener: OnStepListener?) {
        stepListener = listener
    }

    /** The brush the next stroke draws with. */
    fun applyStroke(stroke: BrushStroke) {
        brushData = stroke
    }

    /** The strokes drawn, oldest first. */
    fun getListBrush(): List<Brush> = ArrayList(strokes)

    /** Replaces the drawing with [list]; the redo history is dropped. */
    fun setListBrush(list: List<Brush>) {
        strokes.clear()
        strokes.addAll(list)
        undone.clear()
        notifyStep()
        invalidate()
    }

    fun undo() {
        if (strokes.isEmpty()) return
        undone.add(strokes.removeAt(strokes.size - 1))
        notifyStep()
        invalidate()
    }

    fun redo() {
        if (undone.isEmpty()) return
        strokes.add(undone.removeAt(undone.size - 1))
        notifyStep()
        invalidate()
    }

    private fun notifyStep() {
        stepListener?.onStep(strokes.isNotEmpty(), undone.isNotEmpty())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val data = brushData ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val brush = BrushFactory.toDrawItem(data)
                brush.startStroke(event.x, event.y)
                currentBrush = brush
            }
            MotionEvent.ACTION_MOVE -> currentBrush?.addPoint(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                val brush = currentBrush ?: return true
                brush.addPoint(event.x, event.y)
                brush.finish()
                currentBrush = null
                // A new stroke ends the redo history.
                strokes.add(brush)
                undone.clear()
                notifyStep()
            }
            MotionEvent.ACTION_CANCEL -> currentBrush = null
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val layer = canvas.saveLayer(null, null)
        for (brush in strokes) brush.draw(canvas)
        currentBrush?.draw(canvas)
        canvas.restoreToCount(layer)
    }
}
