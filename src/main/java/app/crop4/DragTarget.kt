/*
 * Drag state: a corner or edge being dragged, idle, or released.
 */
package app.crop4

internal sealed class DragTarget {
    data class DraggingCorner(var corner: Corner?) : DragTarget()
    data class DraggingEdge(var edge: Edge?) : DragTarget()
    object Idle : DragTarget()
    object Released : DragTarget()
}
