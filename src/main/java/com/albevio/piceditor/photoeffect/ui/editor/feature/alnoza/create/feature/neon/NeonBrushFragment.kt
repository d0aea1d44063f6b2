/*
 * Edits the neon brush's colour, size and blur. The colour list is built from a palette on a
 * background thread and handed to the view model on the UI thread. Two seek bars drive size and
 * blur, and releasing either one saves a new neon stroke through `saveBrush`. `applyBrush` goes
 * the other way and turns a stored stroke back into seek bar progress values. The values are
 * posted to the view model, not set on the bars directly.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.neon

import io.reactivex.rxjava3.core.Single
import android.os.Build
import android.os.Bundle
import android.widget.SeekBar
import adapter2.ItemAdapter
import kotlin.math.roundToInt
import catalog.ColorListBuilder
import binding.AppContextHolder
import app.brush.BrushBaseFragment
import catalog.PaletteLoader
import compat.getColorCompat
import app.editor.BrushType
import ui.items.BaseItem
import kotlinx.android.synthetic.main.fragment_brush_neon.*
import app.neon2.ListForwarder
import app.neon2.NeonBrushState
import app.neon2.NeonItemClickListener
import app.background.ResultObserver
import app.scene.Schedulers
import app.brush2.BrushStroke
import timewarp.scan.video.timewarpscan.R
import app.widget.SimpleSeekBarListener

class NeonBrushFragment : BrushBaseFragment<NeonBrushState>(R.layout.fragment_brush_neon, NeonBrushState::class.java) {
    companion object {
        /**
         * These dimensions are read once from the application context when the companion is first
         * used, so `AppContextHolder.context` must already be set by then.
         */
        private val minBrushSize = AppContextHolder.context.resources.getDimension(R.dimen.neon_min_brush)
        private val maxBrushSize = AppContextHolder.context.resources.getDimension(R.dimen.neon_max_brush)
        private val defaultBrushSize = AppContextHolder.context.resources.getDimension(R.dimen.neon_default_brush)
        /**
         * The blur cap is 25 on API 23 and lower, and 100 otherwise; both the forward and the
         * reverse blur mappings use it.
         */
        private val maxBlurRadius = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) 25F else 100F
    }

    /**
     * Default arguments are evaluated at each call, so every call reads the current seek bars and
     * the stored brush; it must run only while the views exist. The colour falls back to 0 when no
     * neon brush is stored. Blur maps progress 0..100 onto 1..maxBlurRadius: with a cap of 100,
     * progress 50 gives 1 + 50 × 99 / 100 = 50.5.
     */
    private fun updateBrushState(
        brushColor: Int = (brushViewModel.brushMap[BrushType.NEON] as? BrushStroke.Neon)?.brushColor ?: 0,
        brushSize: Float = (skBrushSize.progress.toFloat()).coerceIn(minBrushSize, maxBrushSize),
        blurRadius: Float = (1F + skBlurRadius.progress.toFloat() * (maxBlurRadius - 1F) / 100F).coerceIn(1F, maxBlurRadius)
    ) {
        saveBrush(BrushStroke.Neon(brushColor, brushSize, blurRadius, emptyList()))
    }

    private val adapterLazy by lazy { ItemAdapter<BaseItem>() }

    /**
     * Used when no neon brush is stored: the resource colour, the default size and a blur radius
     * of 20.
     */
    override fun createDefaultBrush(): BrushStroke =
        BrushStroke.Neon(
            requireContext().getColorCompat(R.color.color_default_brush),
            defaultBrushSize,
            20F,
            emptyList()
        )

    override fun applyBrush(brush: BrushStroke) {
        // Strokes of any other type are ignored.
        val neonBrush = brush as? BrushStroke.Neon ?: return
        // The seek bar's progress is the size itself, clamped and rounded. For example, a size of
        // 37.6 inside the range gives progress 38.
        val size = ((neonBrush.brushSize).coerceIn(minBrushSize, maxBrushSize)).roundToInt()
        viewModel.setBrushSizeProgress(size)
        // Maps the blur radius from [1, maxBlurRadius] to a progress in [0, 100]
        val blurRadius = (((neonBrush.blurRadius - 1F) * 100F) / (maxBlurRadius - 1F)).roundToInt()
        // Because `postValue` is used, the new intensity reaches observers later, on the main
        // thread.
        viewModel.intensities.postValue(blurRadius)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)

        val adapter = adapterLazy
        adapter.mode = 1
        adapter.setItemLongClickListener(NeonItemClickListener(this))
        recyclerView.adapter = adapterLazy

        // The palette is loaded and mapped on the io scheduler and delivered on the UI scheduler.
        // The view model holds the disposable, and errors are dropped by the empty handler.
        viewModel.addDisposable(
            Single.fromCallable(PaletteLoader.COLORS)
                .map(ColorListBuilder(false))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.ui())
                .subscribe(ListForwarder(viewModel), {})
        )
    }

    override fun onViewReady() {
        viewModel.brushes.observe(viewLifecycleOwner, ResultObserver(this, 2))

        // While the user drags, only the live stroke width changes; the brush is saved when the
        // touch is released.
        skBrushSize.setOnSeekBarChangeListener(object : SimpleSeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val brushSize = (progress.toFloat()).coerceIn(minBrushSize, maxBrushSize)
                    brushViewModel.setStrokeWidth(brushSize)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                updateBrushState()
            }
        })

        // Blur changes are saved only when the touch is released.
        skBlurRadius.setOnSeekBarChangeListener(object : SimpleSeekBarListener() {
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                updateBrushState()
            }
        })
    }

    override fun brushKey(): BrushType {
        return BrushType.NEON
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** The colour list (its rows: the colour picker, then the palette's colours). */
    val adapter: ItemAdapter<BaseItem>
        get() = adapterLazy

    /** A colour picked in the list or the picker dialog: saved into the neon brush. */
    fun applyColor(color: Int) {
        // Only the colour is replaced; size and blur still come from the current seek bars.
        updateBrushState(brushColor = color)
    }
}
