/*
 * Shows the dash brush panel: a colour list loaded in the background and three seek bars for
 * stroke size, dash width and dash gap. Dragging the size bar previews the stroke width live.
 * Releasing any of the three bars builds a new BrushStroke.Dash from all current bar positions
 * through updateBrush and saves it. applyBrush works the other way, turning a saved dash stroke
 * back into progress values on the view model. Every bar value is clamped to a min/max pair from
 * the companion, read from dimension resources.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.dash

import io.reactivex.rxjava3.core.Single
import android.os.Bundle
import android.widget.SeekBar
import kotlin.math.roundToInt
import catalog.ColorListBuilder
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import binding.AppContextHolder
import app.brush.BrushBaseFragment
import app.brush2.BrushStroke
import catalog.PaletteLoader
import effects.SilentErrorConsumer
import com.albevio.piceditor.photoeffect.view.ISeekBar
import app.melmedor.MelmeDorItemClickListener
import app.melmedor.MelmeDorViewModel
import melmedor.DashItemsConsumer
import app.editor.BrushType
import ui.items.BaseItem
import app.scene.Schedulers
import timewarp.scan.video.timewarpscan.R
import app.widget.SimpleSeekBarListener

class MelmeDorFragment : BrushBaseFragment<MelmeDorViewModel>(R.layout.fragment_brush_dash, MelmeDorViewModel::class.java) {

    /**
     * Created on first access; the RecyclerView shows it, and each brushItems update replaces its
     * items.
     */
    val adapter by lazy { ItemAdapter<BaseItem>() }

    companion object {
        /**
         * Any argument not passed is read at call time. The colour comes from the dash stroke
         * saved in brushMap, or 0 if no Dash is stored. The three sizes come from the current seek
         * bar progress, so the fragment's view must exist or requireView throws. The stroke is
         * saved with an empty list as its last argument.
         */
        fun updateBrush(
            fragment: MelmeDorFragment,
            color: Int = (fragment.brushViewModel.brushMap[BrushType.DASH] as? BrushStroke.Dash)?.brushColor
                ?: 0,
            brushSize: Float = (fragment.requireView().findViewById<ISeekBar>(R.id.skBrushSize).progress.toFloat()).coerceIn(minBrush, maxBrush),
            dashWidth: Float = (fragment.requireView().findViewById<ISeekBar>(R.id.skDashWidth).progress.toFloat()).coerceIn(minWidth, maxWidth),
            dashSpace: Float = (fragment.requireView().findViewById<ISeekBar>(R.id.skDashSpace).progress.toFloat()).coerceIn(minSpace, maxSpace)
        ) {
            fragment.saveBrush(
                BrushStroke.Dash(
                    brushColor = color,
                    brushSize = brushSize,
                    dashWidth = dashWidth,
                    dashSpace = dashSpace,
                    emptyList()
                )
            )
        }

        /**
         * These bounds are read once, when the companion is first used, from dimension resources
         * in pixels. coerceIn throws if a min is above its max, so each min/max dimen pair must
         * stay in order.
         */
        val minWidth =
            AppContextHolder.context.resources.getDimension(R.dimen.dash_min_width)
        val maxWidth =
            AppContextHolder.context.resources.getDimension(R.dimen.dash_max_width)
        val defaultWidth =
            AppContextHolder.context.resources.getDimension(R.dimen.dash_default_width)
        val minSpace =
            AppContextHolder.context.resources.getDimension(R.dimen.dash_min_space)

        val maxSpace =
            AppContextHolder.context.resources.getDimension(R.dimen.dash_max_space)

        val defaultSpace =
            AppContextHolder.context.resources.getDimension(R.dimen.dash_default_space)

        val minBrush =
            AppContextHolder.context.resources.getDimension(R.dimen.dash_min_brush)
        val maxBrush =
            AppContextHolder.context.resources.getDimension(R.dimen.dash_max_brush)

        val defaultBrush =
            AppContextHolder.context.resources.getDimension(R.dimen.dash_default_brush)

    }

    override fun brushKey(): BrushType = BrushType.DASH

    override fun onViewReady() {
        viewModel.brushItems.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }

        requireView().findViewById<ISeekBar>(R.id.skBrushSize)
            .setOnSeekBarChangeListener(object : SimpleSeekBarListener() {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        // Only user drags send the live width, so programmatic progress changes
                        // skip it. For example, progress 3 with a minBrush of 8 is sent as 8.0.
                        brushViewModel.setStrokeWidth((progress.toFloat()).coerceIn(minBrush, maxBrush))
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // The stroke is saved only when the drag ends, not on each step.
                    updateBrush(this@MelmeDorFragment)
                }
            })
        // The space and width bars have no live preview; their value reaches the saved stroke only
        // on release.
        requireView().findViewById<ISeekBar>(R.id.skDashSpace)
            .setOnSeekBarChangeListener(object : SimpleSeekBarListener() {
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    updateBrush(this@MelmeDorFragment)
                }
            })

        requireView().findViewById<ISeekBar>(R.id.skDashWidth)
            .setOnSeekBarChangeListener(object : SimpleSeekBarListener() {
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    updateBrush(this@MelmeDorFragment)
                }
            })
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)

        adapter.mode = 1
        adapter.setItemLongClickListener(MelmeDorItemClickListener(this))

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // Builds the colour list on the io scheduler and hands it on the ui scheduler to
        // DashItemsConsumer. Errors go to SilentErrorConsumer.INSTANCE. The subscription is handed
        // to the view model through addDisposable.
        viewModel.addDisposable(
            Single.fromCallable(PaletteLoader.COLORS).map(ColorListBuilder(false)).subscribeOn(Schedulers.io()).observeOn(
                Schedulers.ui()
            ).subscribe(DashItemsConsumer(viewModel), SilentErrorConsumer.INSTANCE)
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createDefaultBrush(): BrushStroke {
        // The starting dash stroke: the default colour resource plus the companion's default size,
        // width and space, with an empty list.
        return BrushStroke.Dash(
            brushColor = ContextCompat.getColor(
                requireContext(), R.color.color_default_brush
            ),
            brushSize = defaultBrush,
            dashWidth = defaultWidth,
            dashSpace = defaultSpace,
            emptyList()
        )
    }

    override fun applyBrush(brush: BrushStroke) {
        // Strokes of any other kind are ignored and the bars stay as they are.
        val strokeDash = brush as? BrushStroke.Dash
        if (strokeDash == null) return

        // Each value is clamped and then rounded; for example, a saved size of 12.6 inside its
        // bounds becomes progress 13.
        viewModel.setBrushSizeProgress(strokeDash.brushSize.let { (((it).coerceIn(minBrush, maxBrush))).roundToInt() })

        // Dash width goes into sizeProgress and dash space into alphaProgress, so here these two
        // fields carry dash values rather than size and alpha.
        viewModel.sizeProgress.value = ((strokeDash.dashWidth).coerceIn(minWidth, maxWidth)).roundToInt()
        viewModel.alphaProgress.value = (((strokeDash.dashSpace).coerceIn(minSpace, maxSpace))).roundToInt()
    }
}
