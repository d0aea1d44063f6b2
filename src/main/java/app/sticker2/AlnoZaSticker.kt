/*
 * A sticker that draws hand-drawn brush strokes through a lazily made StickerLayer, keeping its
 * flags, opacity, strokes and matrix in a separate state object. The state must be assigned before
 * any other member is used, and both factory functions do that first: newSticker starts from a
 * fresh state and the given matrix, while create restores flips, lock, visibility and matrix from
 * a saved state. Each change to strokes or opacity goes into the state and is then pushed to the
 * layer's brushes by applyState. Width and height come from bounds, which is recomputed from the
 * strokes.
 */
package app.sticker2

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import app.brush2.BrushStroke
import app.brush2.StateAlnoZaSticker as AlnoZaStickerState
import app.draw.brush.Brush
import app.media2.BoundsUtils
import events.UiEvent
import app.stroke.StrokeMetrics
import binding.AppContextHolder
import timewarp.scan.video.timewarpscan.R
import kotlin.math.roundToInt

class AlnoZaSticker : UiEvent() {
    lateinit var state: AlnoZaStickerState
        private set

    val layer: StickerLayer by lazy {
        StickerLayer(this)
    }

    override fun draw(canvas: Canvas) {
        layer.draw(canvas)
    }

    /**
     * Always anchored at 0,0, so only its size follows the strokes; StickerLayer limits drawing to
     * it.
     */
    val bounds = Rect()

    fun setBrushes(brushData: List<BrushStroke>, listBrush : List<Brush>, matrix: Matrix) {
        state.brushData = brushData
        layer.brushes.clear()
        layer.brushes.addAll(listBrush)
        this.matrix.set(matrix)
        layer.applyState()
        updateBounds()
    }

    override val width: Int
        get() = bounds.width()
    override val height: Int
        get() = bounds.height()


    override fun setAlpha(opacity: Int): UiEvent {
        state.opacity = opacity
        layer.applyState()
        return this
    }

    private fun updateBounds() {
        val pathData = StrokeMetrics.pathsOf(state.brushData)
        // Half the widest stroke plus the fixed padding, so thick strokes at the edge fit; for
        // example a maximum width of 20 and padding 8 give 18 per side, growing each dimension by
        // 36.
        val pad = StrokeMetrics.maxWidthOf(state.brushData) / 2 + padding
        val rectBounds = BoundsUtils.boundsOf(pathData).apply {
            inset(-pad.toFloat(), -pad.toFloat())
        }
        bounds.set(0, 0, rectBounds.width().roundToInt(), rectBounds.height().roundToInt())
    }

    // Copies the current sticker properties and matrix into its state.
    fun createState(position: Int): AlnoZaStickerState {
        state.apply {
            layerPosition = position
            isFlippedHorizontally = this@AlnoZaSticker.flippedHorizontally
            isFlippedVertically = this@AlnoZaSticker.flippedVertically
            isLocked = this@AlnoZaSticker.locked
            isVisible = this@AlnoZaSticker.visible
            getMatrixValues(matrixArray)
        }
        // Returns the sticker's own state object, updated in place rather than a new copy.
        return state
    }

    companion object Factory {
        @JvmField val padding =
            AppContextHolder.context.resources.getDimensionPixelOffset(R.dimen.hand_draw_sticker_padding)

        /** This factory under the name the feature items use. */
        val FACTORY: Factory get() = this

        /** A new hand-draw sticker from a finished drawing: its strokes, their brushes and the drawing's matrix. */
        fun newSticker(brushData: List<BrushStroke>, brushes: List<Brush>, matrix: Matrix): AlnoZaSticker =
            AlnoZaSticker().apply {
                state = AlnoZaStickerState()
                setBrushes(brushData, brushes, matrix)
            }

        fun create(state: AlnoZaStickerState, brushes: List<Brush>): AlnoZaSticker {
            return AlnoZaSticker().apply {
                this.state = state
                flippedHorizontally = state.isFlippedHorizontally
                flippedVertically = state.isFlippedVertically
                locked = state.isLocked
                visible = state.isVisible

                layer.brushes.clear()
                layer.brushes.addAll(brushes)
                state.opacity = state.opacity
                layer.applyState()
                setMatrixValues(state.matrixArray)
                updateBounds()
            }
        }
    }
}
