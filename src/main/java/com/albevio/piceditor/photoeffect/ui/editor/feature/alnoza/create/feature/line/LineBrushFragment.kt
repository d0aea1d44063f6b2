/*
 * Shows the line brush panel: a tabbed pager of colour and texture categories, plus a size bar. A
 * line brush is either a solid LineColor or a LineImage texture, both read from brushMap under
 * BrushType.LINE. Colour choices save a LineColor, and texture paths arriving through pathEvents
 * save a LineImage. Changing page marks the item that matches the saved brush and moves the size
 * bar to its size. Releasing the size bar saves the current brush kind again with the new size.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.line

import io.reactivex.rxjava3.core.Single
import android.os.Bundle
import android.widget.SeekBar
import android.widget.TextView
import kotlin.math.roundToInt
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import adapter2.ItemAdapter
import binding.AppContextHolder
import app.brush.BrushBaseFragment
import app.brush2.BrushStroke
import catalog.PickerOptionsLoader
import com.albevio.piceditor.photoeffect.view.ISeekBar
import app.editor.BrushType
import ui.items.BaseItem
import ui.items.FitBorderColorDataItem
import ui.items.AlnoZaCategoryItem
import ui.items.AlnoZaImageItem
import image.LineBrushItemClickListener
import image.ListConsumer
import image.LineBrushItemPathProvider
import image.SeekBarModel
import app.scene.Schedulers
import app.ui.listeners.TabConfigurator
import timewarp.scan.video.timewarpscan.R
import app.widget.SimpleSeekBarListener

class LineBrushFragment :
    BrushBaseFragment<SeekBarModel>(R.layout.fragment_brush_line, SeekBarModel::class.java) {

    companion object {
        /**
         * Reads the size bar at call time, so requireView throws if the view is gone. The colour
         * is saved with the bar's clamped width.
         */
        fun updateLineBrush(fragment: LineBrushFragment, color: Int) {
            val progress =
                fragment.requireView().findViewById<ISeekBar>(R.id.skBrushSize).progress
            fragment.saveBrush(
                BrushStroke.LineColor(
                    brushColor = color,
                    brushSize = fragment.progressToWidth(progress),
                    emptyList()
                )
            )
        }

        /**
         * Works like updateLineBrush but takes a texture's asset path. updateBrushForPage later
         * compares that path with AlnoZaImageItem.data.assetFilePath to mark the item.
         */
        fun updateTextureBrush(fragment: LineBrushFragment, imagePath: String) {
            val progress =
                fragment.requireView().findViewById<ISeekBar>(R.id.skBrushSize).progress
            fragment.saveBrush(
                BrushStroke.LineImage(
                    imagePath = imagePath,
                    brushSize = fragment.progressToWidth(progress),
                    emptyList()
                )
            )
        }

        /**
         * Read once, on first use of the companion, in pixels. minBrush must not exceed maxBrush,
         * or coerceIn throws.
         */
        val minBrush = AppContextHolder.context.resources.getDimension(R.dimen.line_min_brush)
        val maxBrush = AppContextHolder.context.resources.getDimension(R.dimen.line_max_brush)
        val defaultBrush =
            AppContextHolder.context.resources.getDimension(R.dimen.line_default_brush)

    }

    /**
     * Maps bar progress straight to pixels by clamping. For example, progress 2 with a minBrush of
     * 4 gives 4.0, and progress inside the bounds passes through unchanged.
     */
    fun progressToWidth(progress: Int): Float {

        return (progress.toFloat()).coerceIn(minBrush, maxBrush)


    }

    override fun brushKey(): BrushType = BrushType.LINE

    // Marks the item of the given page that matches the saved line brush and syncs the size bar.
    private fun updateBrushForPage(position: Int) {

        // Pages whose item is missing or is not a category are skipped, as when tabItems has no
        // value yet.
        val tabItem = viewModel.tabItems.value?.getOrNull(position) as? AlnoZaCategoryItem ?: return

        // getOrPut stores a default LineColor when no line brush is saved yet, so this call can
        // write to brushMap, not just read it.
        val brush = brushViewModel.brushMap.getOrPut(BrushType.LINE) {
            createDefaultBrush()
        }
        when (brush) {
            is BrushStroke.LineColor -> {
                val colorIndex = tabItem.categoryItems.indexOfFirst {
                    // Colour rows are matched by exact int equality, so a saved colour that no row
                    // holds clears the selection.
                    it is FitBorderColorDataItem && it.data.value == brush.brushColor
                }
                if (colorIndex != -1) {
                    tabItem.categoryAdapter.select(colorIndex)
                } else
                    tabItem.categoryAdapter.clearSelection()
                viewModel.setBrushSizeProgress(((brush.brushSize).coerceIn(minBrush, maxBrush)).roundToInt())
            }

            is BrushStroke.LineImage -> {
                val imageIndex = tabItem.categoryItems.indexOfFirst {
                    // Textures are matched by asset path, so the brush and the item must hold the
                    // same path string.
                    it is AlnoZaImageItem && it.data.assetFilePath == brush.imagePath
                }
                if (imageIndex != -1) {
                    tabItem.categoryAdapter.select(imageIndex)
                } else
                    tabItem.categoryAdapter.clearSelection()
                viewModel.setBrushSizeProgress(((brush.brushSize).coerceIn(minBrush, maxBrush)).roundToInt())
            }

            else -> {}
        }
    }

    val adapter by lazy { ItemAdapter<BaseItem>() }

    /**
     * Each page change marks the saved brush again on that page. The title shows the page's
     * category name, or no text when the item is not a category.
     */
    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateBrushForPage(position)
            requireView().findViewById<TextView>(R.id.tvTitleTab).text =
                (adapter.getItem(position) as? AlnoZaCategoryItem)?.categoryName

        }

    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewReady. It runs before super, while requireView
        // still returns the view.
        requireView().findViewById<ViewPager2>(R.id.viewPager).unregisterOnPageChangeCallback(pageListener)
        super.onDestroyView()
    }

    override fun onViewReady() {


        viewModel.tabItems.observe(viewLifecycleOwner) {
            adapter.setItems(it)
        }

        // A texture picked in the list is drawn with once its image is cached (image.SaveBitmapConsumer).
        viewModel.pathEvents.observe(viewLifecycleOwner) { updateTextureBrush(this, it) }

        viewModel.selectedTab.observe(viewLifecycleOwner) {
            // Jumps without animation to the tab the view model selects; when the page actually
            // changes, pageListener runs for it.
            requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(it, false)
        }

        requireView().findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(pageListener)

        requireView().findViewById<ISeekBar>(R.id.skBrushSize)
            .setOnSeekBarChangeListener(object : SimpleSeekBarListener() {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    if (fromUser) {
                        // Only user drags preview the width live; the stroke itself is saved on
                        // release.
                        brushViewModel.setStrokeWidth(progressToWidth(progress))
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // Nothing is saved if no line brush exists yet. Otherwise the current kind is
                    // kept and only its size changes; other stroke kinds are ignored.
                    val brush = brushViewModel.brushMap[BrushType.LINE] ?: return
                    when (brush) {
                        is BrushStroke.LineColor -> {
                            updateLineBrush(this@LineBrushFragment, brush.brushColor)
                        }

                        is BrushStroke.LineImage -> {

                            updateTextureBrush(this@LineBrushFragment, brush.imagePath)
                        }

                        else -> {}
                    }
                }

            })
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)

        adapter.setItemLongClickListener(LineBrushItemClickListener(this))
        requireView().findViewById<ViewPager2>(R.id.viewPager).setAdapter(adapter)

        // Links tab headers to pager pages. TabConfigurator sets up each tab using the tab layout,
        // LineBrushItemPathProvider and the pager.
        com.google.android.material.tabs.TabLayoutMediator(
            requireView().findViewById(R.id.tabLayout),
            requireView().findViewById(R.id.viewPager),
            TabConfigurator(
                requireView().findViewById(R.id.tabLayout),
                LineBrushItemPathProvider(this),
                requireView().findViewById(R.id.viewPager),
            )
        ).attach()


        // Loads picker options on the io scheduler and delivers them on the ui scheduler to a
        // ListConsumer built on the view model. Failures only print a stack trace.
        viewModel.addDisposable(Single.fromCallable(PickerOptionsLoader.INSTANCE).subscribeOn(Schedulers.io()).observeOn(Schedulers.ui())
            .subscribe(ListConsumer(viewModel)::accept, Throwable::printStackTrace))
    }

    override fun createDefaultBrush(): BrushStroke {
        // The default line brush is a solid colour, so the first page sync looks for a matching
        // colour row.
        return BrushStroke.LineColor(
            brushColor = ContextCompat.getColor(
                requireContext(), R.color.color_default_brush
            ),
            brushSize = defaultBrush,
            emptyList()
        )
    }

    override fun applyBrush(brush: BrushStroke) {
    }

    /** [updateLineBrush] for this screen (the list's colour rows and the colour picker call it). */
    fun updateLineBrush(color: Int) = updateLineBrush(this, color)

    /** Syncs the size bar and the marked item to the pager's current page (NavigationObserver's default kind). */
    fun syncCurrentPage() = updateBrushForPage(requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem)
}
