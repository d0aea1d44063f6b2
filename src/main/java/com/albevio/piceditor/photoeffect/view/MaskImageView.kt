/*
 * Builds and shows an edge-fade mask. updateMask records the latest inputs, cancels any running
 * job, and then either clears the image or runs MaskBitmapTask on the computation scheduler. The
 * result goes to MaskImageUpdater on the UI scheduler. setSkipUpdateMask replays the recorded
 * inputs, and detaching from the window cancels the pending job.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import app.ui.listeners.MaskImageUpdater
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.background2.Edge
import app.scene.Schedulers
import app.ui.listeners.MaskBitmapTask
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The background's edge mask over the editor background: the background bitmap faded out towards
 * one edge ([maskType]), built off the main thread by MaskBitmapTask and shown with the
 * background's display matrix. Edge.NONE, no bitmap or a skipped update show
 * nothing.
 */
class MaskImageView(context: Context, attributeSet: AttributeSet?) : AppCompatImageView(context, attributeSet) {

    var maskType: Edge = Edge.NONE
        private set

    private var skipUpdateMask = false
    private var lastBitmap: Bitmap? = null
    private val lastMatrix = Matrix()
    private var maskJob: Disposable? = null

    init {
        scaleType = ScaleType.MATRIX
    }

    fun updateMask(bitmap: Bitmap?, matrix: Matrix, type: Edge) {
        lastBitmap = bitmap
        // The matrix is copied, not kept by reference, so later changes by the caller don't move
        // the mask, and a replay from setSkipUpdateMask uses the values as they were.
        lastMatrix.set(matrix)
        maskType = type
        // Disposing before anything else means a slower earlier job can never overwrite a newer
        // result or a cleared image.
        maskJob?.dispose()
        if (skipUpdateMask || bitmap == null || type == Edge.NONE) {
            setImageDrawable(null)
            return
        }
        maskJob = Single.create(MaskBitmapTask(this, type, bitmap))
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.ui())
            .subscribe(MaskImageUpdater(this, Matrix(lastMatrix))::accept, Throwable::printStackTrace)
    }

    /** While skipped (e.g. the background is being edited) the mask is hidden; ending the skip redraws it. */
    fun setSkipUpdateMask(skip: Boolean) {
        // Setting the same value again returns early, so the mask isn't rebuilt for nothing.
        if (skipUpdateMask == skip) return
        skipUpdateMask = skip
        updateMask(lastBitmap, lastMatrix, maskType)
    }

    override fun onDetachedFromWindow() {
        maskJob?.dispose()
        super.onDetachedFromWindow()
    }

    companion object {
        @JvmField
        val INIT_FLAG = 0
    }
}
