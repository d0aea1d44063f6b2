/*
 * Runs the background adjust screen. initViews checks that the bitmap and saved values were handed
 * over, then loads those values into filterStates and the GPU preview. It then fills the list with
 * one row per AdjustType. filterStates is the state shared by the preview chain, the value
 * toggleFilter reports for a row, and the result read on Done. addEffect replaces one type's
 * filter, and applyChanges rebuilds the whole chain from the map. The static sourceBitmap must be
 * set before the activity starts.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust

import adapter2.ItemAdapter
import adconfig.AdConfig
import adjustfilter.AdjustFilterItemClickListener
import adjustfilter.AdjustFilterTransitionData
import adjustfilter.AdjustFilterViewModel
import adjustfilter.FilterStateData
import adjustfilter.InjectableEditorActivity
import adjustfilter.ListConsumer
import adjustfilter.ObserverDispatcher
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.editor.callbacks.CallbackDispatcher
import app.effect.AdjustFilterFactory
import app.effect.AdjustType
import app.model.Effect.EffectAdjust
import app.splash.AdFormat
import app.splash.AdManager
import com.albevio.piceditor.photoeffect.ui.editor.DiViewModel
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import timewarp.scan.video.timewarpscan.R
import ui.items.AdjustItem

/**
 * The background's adjust screen (the editor's ADJUST, request 106): the picture under a GPU
 * preview, one row per AdjustType and a slider (ProgressFragment) for the selected one. Done
 * returns the moved filters as ResultAdjustFilter under "extrasAdjustImage"; it expects
 * [sourceBitmap] set and an AdjustFilterTransitionData (the saved values) under "extrasTransitionData".
 */
class AdjustFilterActivity : InjectableEditorActivity<AdjustFilterViewModel>() {

    /** The filters in the preview, by type, in the order they were first moved. */
    @JvmField
    val filterStates = LinkedHashMap<AdjustType, FilterStateData>()

    /** The done listener's name for [filterStates]. */
    val activeFilters: MutableMap<AdjustType, FilterStateData> get() = filterStates

    /** The adjustments' list (CallbackDispatcher kind 0 fills it). */
    val adapter: ItemAdapter<AdjustItem> by lazy { ItemAdapter<AdjustItem>() }

    val diViewModel: DiViewModel by viewModels()

    /**
     * Kept as a separate Lazy so onDestroy can check whether the ad manager was ever created, and
     * not build one only to tear it down.
     */
    private val actionHelperLazy = lazy {
        // The manager checks shouldShowAds through a function reference and is tied to this
        // activity's lifecycle.
        AdManager(::shouldShowAds, diViewModel.interstitialType.run(), lifecycle)
    }

    /** The interstitial shown on Done before the result goes back. */
    val actionHelper: AdManager by actionHelperLazy

    /** The view with [id] in this screen (the dispatchers' lookup). */
    fun findCachedView(id: Int): View? = findViewById(id)

    /** The same lookup under the name CallbackDispatcher uses. */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    /**
     * Both observers use this activity as lifecycle owner, so they stop receiving values once it
     * is destroyed.
     */
    override fun onBindingReady() {
        viewModel.filterItems.observe(this, CallbackDispatcher(this, 0))
        viewModel.effectActions.observe(this, ObserverDispatcher(this, 0))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)

        val bitmap = sourceBitmap
        val data = intent.getParcelableExtra<AdjustFilterTransitionData>("extrasTransitionData")
        // Without the picture there is nothing to adjust, so the screen closes.
        if (bitmap == null || data == null) {
            finish()
            return
        }
        (findCachedView(R.id.gpuImageView) as GPUImageView).setImage(bitmap)
        // The saved values go into the preview first, so the rows and the slider start from them.
        for (filter in data.filters) addEffect(filter, false)
        // One render after the loop replaces one redraw per saved filter. With three saved values,
        // addEffect rebuilds the chain three times without drawing, and this call draws once.
        applyChanges(true)

        adapter.mode = 1
        adapter.setItemLongClickListener(AdjustFilterItemClickListener(this))
        (findCachedView(R.id.recyclerView) as RecyclerView).adapter = adapter
        // Each row is built at its type's default value, not the saved one. The saved value
        // reaches the slider only through toggleFilter's lookup in filterStates.
        ListConsumer(viewModel).accept(AdjustType.values().map { AdjustItem(EffectAdjust(it, it.defaultValue)) })

        actionHelper.init(this, AdConfig().apply {
            adUnits = diViewModel.interstitialId
            // When the DI view model gives no format, the ad falls back to an interstitial.
            format = diViewModel.listener ?: AdFormat.INTERSTITIAL
        })
    }

    /**
     * Puts [effect] in the preview (replacing the filter of its type) at its progress; [render]
     * as in [applyChanges].
     */
    fun addEffect(effect: EffectAdjust, render: Boolean) {
        // The factory builds a new GPU filter for this type at this progress, and the cast expects
        // it to be a GPUImageFilter.
        val filter = AdjustFilterFactory(effect.type, effect.adjustProgress).invoke() as GPUImageFilter
        // Keying by type keeps at most one filter per adjustment. Putting an existing key again
        // keeps its original place in the LinkedHashMap, so the chain stays in the order of first
        // use.
        filterStates[effect.type] = FilterStateData(effect, filter)
        applyChanges(render)
    }

    /**
     * Sets the preview's filter chain from [filterStates] (no filter: the plain picture); [render]
     * asks for a redraw now (false when the caller redraws itself after more changes).
     */
    fun applyChanges(render: Boolean) {
        val view = findCachedView(R.id.gpuImageView) as GPUImageView
        val filters = filterStates.values.map { it.filter }
        // When no type has been moved, a plain GPUImageFilter draws the picture unchanged in place
        // of a group.
        view.setFilter(if (filters.isEmpty()) GPUImageFilter() else GPUImageFilterGroup(filters))
        if (render) view.requestRender()
    }

    /**
     * Selects the row at [position] and posts its adjustment at its current value (the preview's,
     * else the type's default) for the slider.
     */
    fun toggleFilter(position: Int) {
        // When the adapter has no item at this position, nothing is selected or posted.
        val item = adapter.getItem(position) ?: return
        adapter.select(position)
        val type = item.filter.type
        // A type already in the preview reports its stored value. A type never moved starts the
        // slider at its defaultValue.
        val filter = filterStates[type]?.item ?: EffectAdjust(type, type.defaultValue)
        viewModel.selectedFilter.value = AdjustFilterViewModel.SelectedFilter(filter, position)
    }

    override fun getContentView(): View? = findCachedView(R.id.contentView)

    override fun onDestroy() {
        // Once the screen finishes, the static handoff is cleared so the companion stops holding the picture.
        if (actionHelperLazy.isInitialized()) actionHelper.onDestroy()
        // A configuration change destroys the activity without finishing it, so the bitmap stays
        // for the recreated activity.
        if (isFinishing) sourceBitmap = null
        super.onDestroy()
    }

    companion object {
        /**
         * The picture to adjust, set by the editor before it starts this screen (a bitmap is too
         * large for the intent); read in initViews, cleared in onDestroy once the screen finishes.
         */
        var sourceBitmap: Bitmap? = null
    }
}
