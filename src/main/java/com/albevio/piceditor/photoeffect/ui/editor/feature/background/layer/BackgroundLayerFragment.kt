/*
 * Lets the user pick a background layer, set its opacity, or add one from an image returned by
 * another activity. Default layers are loaded on the io scheduler and passed to the view model
 * through ListLoadConsumer, with ClearFlagAction run when the load ends. The opacity seek bar
 * edits the shared layerState in place and re-posts it. A picked image is copied by
 * CopyToExternalTask and sent to PhotoResultConsumer. Premium layers are loaded again after
 * products load, if premium is purchased.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer

import io.reactivex.rxjava3.core.Single
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import com.albevio.piceditor.photoeffect.view.ISeekBar
import toast.ToastUtil
import app.editor.callbacks.CallbackDispatcher
import app.effects.LayerOpacityObserver
import app.filecopy.CopyToExternalTask
import app.editor.handlers.PhotoResultConsumer
import app.background2.BackgroundLayer
import app.background.filter.BackgroundResultConsumer
import app.background.frame.ErrorHandler
import background.UnlockLayersTask
import background.ClearFlagAction
import background.LayerViewModel
import catalog.DefaultLayersLoader
import app.editor.observers2.ErrorReporter
import app.editor.observers2.PagerObserver
import app.editor.observers2.ListLoadConsumer
import app.editor.observers2.ListObserver
import app.editor.observers2.StickerLayerObserver
import app.media.isImage
import app.ui.fragment.BaseEditorFragment
import app.widget.SimpleSeekBarListener
import app.purchase.PremiumProducts
import app.purchase.PurchaseManager
import app.scene.Schedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import java.util.Objects
import timewarp.scan.video.timewarpscan.R

class BackgroundLayerFragment : BaseEditorFragment<LayerViewModel>(
    R.layout.fragment_feature_background_layer, LayerViewModel::class.java
) {

    /**
     * Every observer is bound to viewLifecycleOwner and receives this fragment to call back into
     * it.
     */
    override fun onViewReady() {
        activityViewModel.layerState.observe(viewLifecycleOwner, LayerOpacityObserver(this, 1))
        activityViewModel.frameEvent.observe(viewLifecycleOwner, ListObserver(this, 2))

        viewModel.items.observe(viewLifecycleOwner, PagerObserver(this, 2))
        viewModel.events.observe(viewLifecycleOwner, StickerLayerObserver(this, 1))


        // The listener is set here, so it is attached again each time a new view is ready.
        requireView().findViewById<ISeekBar>(R.id.skOpacity).setOnSeekBarChangeListener(object : SimpleSeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user change layerState; progress set from code is ignored.
                if (fromUser) {
                    // With no current value a new BackgroundLayer(null, 0) is used; after moving
                    // to 70, opacity becomes 70 and setValue re-emits the same object to
                    // observers.
                    val layer = activityViewModel.layerState.valueOrDefault(BackgroundLayer(null, 0)) ?: return
                    layer.opacity = progress
                    activityViewModel.layerState.setValue(layer)
                }
            }
        })
    }


    override fun setupViews(bundle: Bundle?) {
        val layerViewModel = viewModel
        val source = Single.fromCallable(DefaultLayersLoader.INSTANCE)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.ui())
        // ConsumerSingleObserver is itself Disposable, so the same object is subscribed and then
        // added to disposables.
        val observer = ConsumerSingleObserver(ListLoadConsumer(layerViewModel, 1), ErrorReporter.zeroModeReporter)
        // doFinally runs ClearFlagAction after success or error, and also on disposal.
        source.doFinally(ClearFlagAction(layerViewModel)).subscribe(observer)
        layerViewModel.disposables.add(observer)
    }

    override val isBackgroundFilter = true

    fun loadBackgrounds(loadPremium: Boolean) {
        // Runs UnlockLayersTask off the main thread with the premium flag; errors are ignored.
        Single.fromCallable(UnlockLayersTask(this, loadPremium))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.ui())
            .subscribe(BackgroundResultConsumer(this, 1), ErrorHandler.IGNORE_ERRORS)
            .also { viewModel.disposables.add(it) }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result that carries data and request code 108 is handled.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 108) {
            // A result without a URI is dropped silently.
            val uri = data.data ?: return
            // A non-image URI shows a toast and stops before anything is copied.
            if (!uri.isImage) {
                ToastUtil.show(requireContext(), getString(R.string.error_can_not_get_file))
                return
            }

            context?.contentResolver

            val layerViewModel = viewModel
            // touch the lazily created repository
            layerViewModel.photoRepository
            // Copying runs on the io scheduler; unlike the layer loads, errors go to
            // CallbackDispatcher instead of being ignored.
            Single.fromCallable(CopyToExternalTask(uri.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.ui())
                .subscribe(PhotoResultConsumer(layerViewModel, 1), CallbackDispatcher(layerViewModel, 1))
                .also { layerViewModel.disposables.add(it) }
        }
    }


    /**
     * Reloads only for premium buyers, passing whether the product ids include a premium product.
     */
    override fun onProductsLoaded(productIds: List<String>) {
        if (PurchaseManager.isPremiumPurchased) {
            loadBackgrounds(PremiumProducts.containsPremium(productIds))
        }
    }

    /** The view with [id] in this screen (PagerObserver / StickerLayerObserver's lookup). */
    fun findCachedView(id: Int): android.view.View? = view?.findViewById(id)
}
