/*
 * Shows one category of background layer items (colors or images) in a RecyclerView and applies
 * the picked item as the editor's background layer. setupViews attaches the adapter and asks the
 * view model to load the category named by the fragment arguments, and onViewReady wires
 * view-model and activity LiveData to observer objects. scrollToSelectedItem matches the
 * activity's current layer against the loaded items to highlight and center it. applyChange builds
 * a new layer from the picked content and sends it to the activity view model.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.detail

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import adapter2.ItemAdapter
import app.welrerio.LayerLoadObserver
import app.background.StateObserver
import app.background2.BackgroundLayer
import app.editor.Tier
import app.extensions.scrollToLinearCenter
import app.welrerio.EventObserver
import app.welrerio.WelreRioViewModel
import app.welrerio.LayerItemClickListener
import app.welrerio.PremiumEventObserver
import app.welrerio.SelectedLayerObserver
import app.media2.ListFactory
import app.purchase.PremiumProducts
import app.purchase.PurchaseManager
import app.ui.fragment.BaseEditorFragment
import ui.items.BaseItem
import ui.items.LayerColorItem
import ui.items.LayerImageItem
import timewarp.scan.video.timewarpscan.R

class WelreRioFragment :
    BaseEditorFragment<WelreRioViewModel>(
        R.layout.fragment_feature_background_layer_detail,
        WelreRioViewModel::class.java
    ) {

    val adapter: ItemAdapter<BaseItem> by lazy { ItemAdapter<BaseItem>() }

    /**
     * Read once from the arguments and fixed for the fragment's life; "colors" is used when there
     * are no arguments or the key is absent.
     */
    val categoryId: String by lazy {
        arguments?.getString("extrasTransitionData") ?: "colors"
    }

    override val isBackgroundFilter = true

    override val needsBottomPadding = false

    override fun onProductsLoaded(productIds: List<String>) {
        // Does nothing unless PurchaseManager already reports a premium purchase; only then is the
        // product list checked.
        if (!PurchaseManager.isPremiumPurchased) return
        val hasPremium = PremiumProducts.containsPremium(productIds)
        updatePremiumState(hasPremium)
    }

    /**
     * Sets the unlock tiers to a list holding only Tier.FREE when isPurchased is true, or when the
     * activity's lock data names this same category; otherwise leaves unlockTypeList unchanged.
     */
    fun updatePremiumState(isPurchased: Boolean) {
        val unlockType = Tier.FREE
        if (isPurchased) {
            vm.unlockTypeList.value = ListFactory.listOf(unlockType)
        } else {
            val lockData = activityViewModel.lockData.value
            if (lockData == null || lockData.id != categoryId) return
            vm.unlockTypeList.value = ListFactory.listOf(unlockType)
        }
    }

    override fun onViewReady() {
        vm.categories.observe(viewLifecycleOwner, StateObserver(this, 1))
        vm.loadState.observe(viewLifecycleOwner, LayerLoadObserver(this))
        activityViewModel.purchaseEvent.observe(viewLifecycleOwner, PremiumEventObserver(this))
        activityViewModel.layerState.observe(
            viewLifecycleOwner,
            SelectedLayerObserver(this, 0)
        )
        activityViewModel.scrollEvent.observe(viewLifecycleOwner, EventObserver(this, 0))
    }

    fun scrollToSelectedItem() {
        // With no current layer, or one without content, nothing can be highlighted, so any old
        // selection is cleared.
        val selectedItem = activityViewModel.layerState.value?.layerType ?: run {
            adapter.clearSelection()
            return
        }

        // Items not loaded yet: the selection is left as it is.
        val items = vm.categories.value ?: return

        // Colors match on the color value, images on id against the item path; any other content
        // type never matches and yields -1. For example, an image whose id equals the path of the
        // item at index 3 gives 3.
        val positionInPickerCategory = items.indexOfFirst { item ->
            when (selectedItem) {
                is BackgroundLayer.LayerContent.LayerColor ->
                    item is LayerColorItem && selectedItem.color == item.colorData.value
                is BackgroundLayer.LayerContent.LayerImage ->
                    item is LayerImageItem && selectedItem.id == item.path
                else -> false
            }
        }

        if (positionInPickerCategory != -1) {
            adapter.select(positionInPickerCategory)
            // Centers the found item inside the list using the three dimension resources passed
            // here.
            requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToLinearCenter(
                positionInPickerCategory,
                R.dimen._45sdp,
                R.dimen._4sdp,
                R.dimen._65sdp
            )
        } else {
            // The current layer is not in this category, so no stale highlight is kept.
            adapter.clearSelection()
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Mode and long-click listener are set before the adapter is attached, so the list is
        // configured before items arrive from loadItems.
        adapter.apply {
            mode = 1
            setItemLongClickListener(LayerItemClickListener(this@WelreRioFragment))
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        vm.loadItems(categoryId)
    }

    fun applyChange(content: BackgroundLayer.LayerContent) {
        // keeps the opacity of the current layer, 20 when there is none
        val opacity = activityViewModel.layerState.value?.opacity ?: 20
        activityViewModel.loadLayer(
            BackgroundLayer(
                layerType = content,
                opacity = opacity,
            ),
            true
        )
    }

    companion object

    /** This screen's own view model (the layer category's items and unlock tiers). */
    val vm: WelreRioViewModel get() = viewModel
}
