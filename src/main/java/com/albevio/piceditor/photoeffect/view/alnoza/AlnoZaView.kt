/*
 * Drives a drawing canvas from a DrawHistory created lazily by DrawStateFactory. Touches build the
 * current stroke, and a finished stroke joins pathList. Undo moves the last stroke onto undoStack
 * and redo moves it back. Each change calls notifyStepChanged, which reports through
 * onStepListener, and then invalidates. onDraw replays pathList and then the stroke in progress
 * inside one saved layer. Touches are ignored until applyStroke has set a brush.
 */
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
import app.alnoza.DrawHistory
import app.alnoza.DrawStateFactory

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
    /** Read by DrawHistory to report each step. */
    val onStepListener: OnStepListener? get() = stepListener

    /** The drawing's strokes, undone strokes, stroke in progress and brush (app.alnoza.DrawHistory). */
    private val historyLazy = lazy(DrawStateFactory(this))
    /**
     * The cast expects the factory to produce a DrawHistory, and every access goes through the
     * same lazy instance.
     */
    private val history get() = historyLazy.value as DrawHistory

    fun setOnStepListener(listener: OnStepListener?) {
        stepListener = listener
    }

    /** The brush the next stroke draws with. */
    fun applyStroke(stroke: BrushStroke) {
        history.brushConfig = stroke
    }

    /** The strokes drawn, oldest first. */
    fun getListBrush(): List<Brush> = ArrayList(history.pathList)

    /** Replaces the drawing with [list]; the redo history is dropped. */
    fun setListBrush(list: List<Brush>) {
        history.pathList.clear()
        history.pathList.addAll(list)
        // The undone strokes belonged to the previous drawing, so clearing them keeps redo from
        // bringing them into this one.
        history.undoStack.clear()
        history.notifyStepChanged()
        invalidate()
    }

    fun undo() {
        if (history.pathList.isEmpty()) return
        // Strokes are taken from the end, so undo is last-in, first-out. After strokes A, B and C,
        // one undo leaves A and B and puts C on the stack for redo.
        history.undoStack.push(history.pathList.removeAt(history.pathList.size - 1))
        history.notifyStepChanged()
        invalidate()
    }

    fun redo() {
        if (history.undoStack.isEmpty()) return
        history.pathList.add(history.undoStack.pop())
        history.notifyStepChanged()
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no brush set, returning false lets the touch go elsewhere.
        val data = history.brushConfig ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Each stroke gets a new brush object built from the current configuration, so a
                // later applyStroke doesn't change strokes already drawn.
                val brush = BrushFactory.toDrawItem(data)
                brush.startStroke(event.x, event.y)
                history.currentPath = brush
            }
            MotionEvent.ACTION_MOVE -> history.currentPath?.addPoint(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                // An up with no stroke in progress is consumed and ignored.
                val brush = history.currentPath ?: return true
                brush.addPoint(event.x, event.y)
                brush.finish()
                history.currentPath = null
                // A new stroke ends the redo history.
                history.pathList.add(brush)
                history.undoStack.clear()
                history.notifyStepChanged()
            }
            // A cancelled touch drops the unfinished stroke without adding it to the history.
            MotionEvent.ACTION_CANCEL -> history.currentPath = null
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // restoreToCount composites the layer back onto the canvas once both the finished strokes
        // and the stroke in progress are drawn.
        val layer = canvas.saveLayer(null, null)
        for (brush in history.pathList) brush.draw(canvas)
        history.currentPath?.draw(canvas)
        canvas.restoreToCount(layer)
    }
}
