/*
 * Draws the editor background: an image view holding an image, a color or a transparent
 * placeholder, under frame, mask and layer views from one inflated layout. displayMatrix is
 * baseMatrix (the drawable stretched to the view), followed for image fills by transformMatrix, a
 * four-corner perspective warp. setData and size changes rebuild the base matrix, the transform
 * and the display matrix, then the mask and layer, which read displayMatrix and so come last.
 * applyPerspective rebuilds only the transform.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.background2.BackgroundFill
import app.background2.BackgroundFrame
import app.background2.BackgroundLayer
import app.background2.Edge
import timewarp.scan.video.timewarpscan.R
import kotlin.math.abs

class IEditorBackgroundView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {

    /**
     * Keyed by view id; only views that were found are stored, so a failed lookup is repeated on
     * every call.
     */
    private val viewCache = hashMapOf<Int, View>()

    val baseMatrix = Matrix()
    val transformMatrix = Matrix()
    val displayMatrix = Matrix()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_editor_background, this, true)
    }

    fun updateImageMatrix() {
        displayMatrix.set(baseMatrix)
        // Color fills get only the stretch and no perspective; postConcat applies the warp after
        // the stretch, in view coordinates.
        if (backgroundState is BackgroundFill.ImageFill) {
            displayMatrix.postConcat(transformMatrix)
        }
        (findCachedView(R.id.imageViewBackground) as AppCompatImageView).imageMatrix = displayMatrix
    }

    fun updateMaskAndLayer() {
        // A bitmap is passed only for image fills whose drawable is a BitmapDrawable; a null
        // drawable also falls to the else branch.
        val bmp = if (backgroundState is BackgroundFill.ImageFill) {
            (findCachedView(R.id.imageViewBackground) as AppCompatImageView).drawable.let {
                when(it) {
                    is BitmapDrawable -> it.bitmap
                    else -> null
                }
            }
        } else {
            null
        }
        (findCachedView(R.id.maskView) as MaskImageView).run {
            // maskType here is the mask view's own property, so its current edge type is kept
            // while the bitmap and matrix are refreshed.
            updateMask(bmp, displayMatrix, maskType)
        }
        // The layer view's branch depends only on whether a bitmap was found, so color fills and
        // non-bitmap drawables take the same path.
        if(bmp == null) {
            com.google.gson.internal.b_2.d(findCachedView(R.id.layerView) as LayerImageView, false)
        } else {
            com.google.gson.internal.b_2.i(findCachedView(R.id.layerView) as LayerImageView, false)
        }
    }

    private var offsetX = 0f
    private var offsetY = 0f

    /**
     * The size the matrices were last built for; onSizeChanged rebuilds only when the size differs
     * from it.
     */
    private var lastWidth: Int = 0
    private var lastHeight: Int = 0

    fun computeBaseMatrix() {
        val drawable: Drawable = (findCachedView(R.id.imageViewBackground) as AppCompatImageView).drawable ?: return
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight
        baseMatrix.reset()
        val mDrawableSrc = RectF(0f, 0f, drawableWidth.toFloat(), drawableHeight.toFloat())
        val mDrawableDst = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // FILL scales each axis on its own: a 1000×500 drawable in a 500×500 view gets an x scale
        // of 0.5 and a y scale of 1.
        baseMatrix.setRectToRect(mDrawableSrc, mDrawableDst, Matrix.ScaleToFit.FILL)
    }

    fun computeTransformMatrix() {
        if (width == 0 || height == 0) return
        if (offsetX == 0f && offsetY == 0f) {
            transformMatrix.reset()
        } else {
            val width1 = width.toFloat()
            val height1 = height.toFloat()
            transformMatrix.reset()
            val src = floatArrayOf(0.0f, 0.0f, width1, 0f, width1, height1, 0.0f, height1)
            // The corners run top-left, top-right, bottom-right, bottom-left, and the branch is
            // picked by the signs of the shifts. For example, with width 100, height 200, offsetX
            // -10 and offsetY 0 they go to (-10,-10), (110,-10), (100,200) and (0,200), which
            // widens and raises the top edge.
            val dst = if(offsetX <= 0 && offsetY <= 0) {
                floatArrayOf(offsetX + offsetY, offsetX + offsetY, width1 + abs(offsetX), offsetX, width1, height1, offsetY, height1 + abs(offsetY))
            } else if(offsetX <= 0 && offsetY > 0) {
                floatArrayOf(offsetX, offsetX, width1 + abs(offsetX) + offsetY, offsetX - offsetY, width1 + offsetY, height1 + offsetY, 0f, height1)
            } else if (offsetX > 0 && offsetY <= 0) {
                floatArrayOf(offsetY, offsetY, width1, 0f, width1 + offsetX, height1 + offsetX, offsetY - offsetX, abs(offsetY) + height1 + offsetX)
            } else if (offsetX > 0 && offsetY > 0) {
                floatArrayOf(0f, 0f, width1 + offsetY, -offsetY, width1 + offsetX + offsetY, height1 + offsetX + offsetY, -offsetX, height1 + offsetX)
            } else {
                // Reached only when a shift is NaN, because every comparison with NaN is false;
                // the corners then map to themselves.
                floatArrayOf(0.0f, 0.0f, width1, 0.0f, width1, height1, 0.0f, height1)
            }

            transformMatrix.setPolyToPoly(src, 0, dst, 0, 4)
        }
    }

    /**
     * Called at the end of setData once the matrices, mask and layer are rebuilt; it is not called
     * when an image fill has no preview bitmap.
     */
    var onLoadBackgroundComplete: (() -> Unit)? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Compares with the stored size rather than oldw/oldh, and runs the same chain as setData
        // but without the completion callback.
        if(lastWidth != width || lastHeight != height) {
            this.lastWidth = width
            this.lastHeight = height
            computeBaseMatrix()
            computeTransformMatrix()
            updateImageMatrix()
            updateMaskAndLayer()

        }
    }

    private var backgroundState: BackgroundFill? = null

    fun setData(stateBackground: BackgroundFill) {
        this.backgroundState = stateBackground
        if (stateBackground is BackgroundFill.ImageFill) {
            val imageV = (findCachedView(R.id.imageViewBackground) as AppCompatImageView)
            // A null previewBitmap returns here: the new state is stored, but the old image,
            // matrices and mask stay as they were and the callback is skipped.
            imageV.setImageBitmap(stateBackground.previewBitmap ?: return)
        } else if(stateBackground is BackgroundFill.ColorFill) {
            // Color 0 is fully transparent ARGB, so the transparent_background drawable is shown
            // instead.
            if(stateBackground.color == 0) {
                (findCachedView(R.id.imageViewBackground) as AppCompatImageView).setImageResource(R.drawable.transparent_background)
            } else {
                (findCachedView(R.id.imageViewBackground) as AppCompatImageView).setImageDrawable(stateBackground.color.let(::ColorDrawable))
            }
        }
        computeBaseMatrix()
        computeTransformMatrix()
        updateImageMatrix()
        updateMaskAndLayer()
        onLoadBackgroundComplete?.invoke()
    }

    fun setFrame(frame: BackgroundFrame?) {
        (findCachedView(R.id.frameView) as FrameView).setFrame(frame?.drawable)
    }

    /**
     * Unlike updateMaskAndLayer, this takes the bitmap whatever the fill type, and passes the
     * given type in place of the mask view's own maskType.
     */
    fun setMask(type: Edge) {
        (findCachedView(R.id.maskView) as MaskImageView).run {
            updateMask(
                (findCachedView(R.id.imageViewBackground) as AppCompatImageView).drawable.let {
                    when(it) {
                        is BitmapDrawable -> it.bitmap
                        else -> null
                    }
                },
                displayMatrix,
                type
            )
        }
    }

    fun setVisible(visible: Boolean) {
        if(visible) {
            com.google.gson.internal.b_2.i(findCachedView(R.id.imageViewBackground) as AppCompatImageView, false)
        } else {
            com.google.gson.internal.b_2.d(findCachedView(R.id.imageViewBackground) as AppCompatImageView, false)
        }
    }

    private fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { view ->
            viewCache[id] = view
        }
    }

    fun setLayer(layer: BackgroundLayer?) {
        (findCachedView(R.id.layerView) as LayerImageView).setData(layer)
    }

    /** Child lookup by id for the editor's view helpers (cached as [findCachedView]). */
    fun findCachedViewById(id: Int): View? = findCachedView(id)

    /** The perspective's shifts as EditorMainBinding sets them (BackgroundPerspective horizontal / vertical). */
    @JvmField var horizontalPerspective = 0f
    @JvmField var verticalPerspective = 0f

    /** Takes the set shifts as the corner offsets (horizontal = x, vertical = y) and rebuilds the transform. */
    fun applyPerspective() {
        offsetX = horizontalPerspective
        offsetY = verticalPerspective
        // Only the transform is rebuilt; refreshBackground and then refreshOverlay must follow for
        // the change to reach the screen.
        computeTransformMatrix()
    }

    /** Redraws the background image with the current matrices. */
    fun refreshBackground() = updateImageMatrix()

    /** Redraws the mask and layer over it (they read the display matrix). */
    fun refreshOverlay() = updateMaskAndLayer()
}
