/*
 * Holds one AlnoZaView's drawing state: brushes in pathList and undoStack, plus the current path
 * and the brush config.
 */
package app.alnoza

import app.brush2.BrushStroke

import app.draw.brush.Brush

import com.albevio.piceditor.photoeffect.view.alnoza.AlnoZaView

import java.util.Stack

class DrawHistory(val alnoZaView: AlnoZaView) {
    val pathList = ArrayList<Brush>()
    val undoStack = Stack<Brush>()
    var currentPath: Brush? = null
    var brushConfig: BrushStroke? = null

    /**
     * Sends whether each list is non-empty. Nothing is sent when no listener is set.
     */
    fun notifyStepChanged() {
        alnoZaView.onStepListener?.onStep(pathList.isNotEmpty(), undoStack.isNotEmpty())
    }
}
