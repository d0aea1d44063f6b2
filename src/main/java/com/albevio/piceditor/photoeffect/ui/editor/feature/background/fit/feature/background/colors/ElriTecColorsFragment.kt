/*
 * Shows a grid of background colors and reports the chosen background to the shared background
 * view model. initViews copies the shared background state into this screen's effectState. It then
 * builds the palette on the io scheduler, maps it to list items and keeps only ColorOptionItem
 * entries. The result is published to colorEvents on the ui scheduler. observeData feeds
 * colorEvents into the adapter and selectionState into selectItem. Each click event from the
 * shared model posts effectState back inside a BackgroundCanceled event.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.colors

import io.reactivex.rxjava3.core.Single
import adapter2.ItemAdapter
import android.os.Bundle
import base.BaseFragment
import catalog.ItemMapper
import catalog.PaletteLoader
import colors.ColorLongClickListener
import colors.ColorsViewModel
import app.background.BackgroundViewModel.BackgroundEvent.BackgroundCanceled
import ui.items.ColorOptionItem
import kotlinx.android.synthetic.main.fragment_fit_background_colors.*
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.scene.Schedulers
import scroll.ScrollHelper
import timewarp.scan.video.timewarpscan.R

class ElriTecColorsFragment :
    BaseFragment<ColorsViewModel>(R.layout.fragment_fit_background_colors,
        ColorsViewModel::class.java) {

    /**
     * Created on first access, so observeData, initViews and selectItem all share one adapter
     * instance.
     */
    val adapter: ItemAdapter<ColorOptionItem> by lazy { ItemAdapter<ColorOptionItem>(null, 3) }

    override fun observeData() {
        viewModel().colorEvents.observe(viewLifecycleOwner) { adapter.setItems(it) }
        viewModel().selectionState.observe(viewLifecycleOwner) { selectItem(it) }
        backgroundViewModel().clickEvents.observe(viewLifecycleOwner) { saveSelection() }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        adapter.mode = 1
        adapter.setItemLongClickListener(ColorLongClickListener(this))
        recyclerView.adapter = adapter
        // saveSelection later sends whatever effectState holds, starting from this copy of the
        // shared state.
        viewModel().effectState.value = backgroundViewModel().backgroundState.value
        val colorsViewModel = viewModel()
        // Build the color items off the main thread and hand them to the view model
        val source = Single.fromCallable(PaletteLoader.COLORS).map(ItemMapper.LIST_ITEMS).map { (it as List<*>).filterIsInstance<ColorOptionItem>() }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.ui())
        // On success the list lands in colorEvents on the ui thread and observeData then passes it
        // to the adapter; on failure only the stack trace is printed, so the grid stays empty.
        val observer = ConsumerSingleObserver<List<ColorOptionItem>>(
            { colorsViewModel.colorEvents.value = it },
            { it.printStackTrace() })
        source.subscribe(observer)
        // Registers the subscription with the view model's disposables, so the load can be
        // disposed along with them.
        colorsViewModel.disposables.add(observer)
    }

    fun saveSelection() {
        // Posts nothing when effectState is null, for example when the shared state was null
        // during initViews.
        viewModel().effectState.value?.let {
            backgroundViewModel().postBackgroundEvent(BackgroundCanceled(it))
        }
    }

    fun selectItem(position: Int) {
        // Marks the item as selected, then has ScrollHelper center that position using the three
        // dimension resources.
        adapter.select(position)
        ScrollHelper.scrollToCenter(recyclerView, position, R.dimen._34sdp,
            R.dimen._4sdp, R.dimen._42sdp)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
