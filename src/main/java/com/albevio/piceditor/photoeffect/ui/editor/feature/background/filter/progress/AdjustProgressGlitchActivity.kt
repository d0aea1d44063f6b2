/*
 * Full-screen editor for the strength of one glitch filter over a bitmap. The bitmap arrives
 * through the static sourceBitmap and the filter settings through a parcelable intent extra.
 * initViews builds the GPUImage filter from them and shows the image. onBindingReady feeds bar
 * drags to the filter and re-renders, and done() sends the chosen strength back as the activity
 * result. sourceBitmap must be set before the activity starts, or it finishes straight away.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.filter.progress

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import cd.FilterFactory
import app.transition.data.GlitchFilterTransitionData
import app.transition.data.GlitchFilterViewModel
import com.albevio.piceditor.photoeffect.view.ISeekBar
import app.effects.ColorResolver
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageView
import core.NavigationClickListener
import app.widget.SimpleSeekBarListener
import app.base2.BaseActivity
import timewarp.scan.video.timewarpscan.R
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import app.shader.Effect
import android.content.Intent
import app.transition.data.AdjustGlitchFilterResultTransitionData

class AdjustProgressGlitchActivity : BaseActivity<GlitchFilterViewModel>(
    R.layout.activity_adjust_progress_glitch,
    GlitchFilterViewModel::class.java
) {
    companion object {
        const val EXTRAS_TRANSITION_DATA = "extrasTransitionData"

        /**
         * Static, so it outlives any single instance. onDestroy clears it only when the activity
         * is finishing, which keeps it across recreation.
         */
        @JvmField
        var sourceBitmap: Bitmap? = null
    }

    // Views found once and kept for the lifetime of the activity
    private val viewCache = LinkedHashMap<Int, View>()

    /**
     * Read once on first use. A missing extra, or one of another type, yields null.
     */
    private val transitionDataLazy: Lazy<GlitchFilterTransitionData?> = lazy {
        intent.getParcelableExtra<Parcelable>(EXTRAS_TRANSITION_DATA) as? GlitchFilterTransitionData
    }

    /**
     * Stays null when there is no transition data or FilterFactory.load returns null, and then
     * drags do nothing.
     */
    private var glFilter: GPUImageFilter? = null

    override fun initViews(savedInstanceState: Bundle?) {
        val toolbar = findCachedViewById(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.hide()
        supportActionBar?.show()
        toolbar.setNavigationIcon(R.drawable.ic_back_editor)
        toolbar.setNavigationOnClickListener(
            NavigationClickListener(
                this, 0
            )
        )
        val bitmap = sourceBitmap
        if (bitmap == null) {
            finish()
            return
        }
        val transitionData = transitionDataLazy.value
        if (transitionData != null) {
            // The bar's state starts at the stored adjustProgress, and the filter is built at that
            // same strength.
            viewModel.intensityState.setValue(transitionData.filter.adjustProgress)
            val result = FilterFactory.load(
                this,
                ColorResolver.adjustEffectName(transitionData.filter.type),
                transitionData.filter.adjustProgress
            )
            glFilter = result?.value
            (findCachedViewById(R.id.gpuImageView) as GPUImageView)
                .setFilter(glFilter)
        }

        (findCachedViewById(R.id.gpuImageView) as GPUImageView).apply {
            // Width over height as a float, for example 1080 by 1920 gives 0.5625.
            setRatio(bitmap.getWidth() / bitmap.getHeight().toFloat())
            setScaleType(GPUImage.ScaleType.CENTER_INSIDE)
            setImage(bitmap)
        }
    }

    /** Done (the binding's icon): the glitch at the bar's strength goes back as "extrasAdjustGlitch". */
    fun done() {
        // Without transition data, the activity finishes with no result set.
        transitionDataLazy.value?.let { data ->
            val progress = (findCachedViewById(R.id.skAdjust) as ISeekBar).progress
            val result = AdjustGlitchFilterResultTransitionData(ColorResolver.adjustEffectName(data.filter.type), progress)
            setResult(RESULT_OK, Intent().putExtra("extrasAdjustGlitch", result))
        }
        finish()
    }

    override fun onDestroy() {
        if (isFinishing) sourceBitmap = null
        super.onDestroy()
    }

    override fun onBindingReady() {
        (findCachedViewById(R.id.skAdjust) as ISeekBar).setOnSeekBarChangeListener(object :
            SimpleSeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only filters that implement Effect react. The progress is passed as a float, and
                // requestRender redraws the view with the new value.
                if (fromUser && glFilter is Effect) {
                    (glFilter as Effect).onProgress(progress.toFloat())
                    (findCachedViewById(R.id.gpuImageView) as GPUImageView)
                        .requestRender();
                }
            }
        })
    }

    override fun getContentView(): View {
        return findCachedViewById(R.id.contentView) as ConstraintLayout
    }

    /**
     * Misses are not cached, so an id that is not found is looked up again on every call.
     */
    fun findCachedViewById(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = findViewById<View>(id)
            if (cached != null) {
                viewCache[id] = cached
            }
        }
        return cached
    }
}
