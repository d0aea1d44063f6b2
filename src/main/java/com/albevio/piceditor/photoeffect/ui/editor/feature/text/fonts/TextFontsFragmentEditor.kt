/*
 * Shows the font list for the selected text sticker and applies the chosen font to it. setupViews
 * configures an endless-scrolling adapter, attaches it and asks the view model for the first load.
 * onViewReady then wires LiveData observers that react to font lists, sticker changes, downloads
 * and selections. Each load started here runs on the io scheduler, delivers on the ui scheduler
 * and is kept in the view model's disposables. handleFontSelection either opens the lock screen
 * for premium fonts or downloads the font. scrollToCurrentFont and applyFontPath keep the list
 * highlight and the sticker's font in step.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts

import io.reactivex.rxjava3.core.Single
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.editor.callbacks.CallbackDispatcher
import common.FontMapper
import app.editor.observers2.FontsObserver
import app.editor.observers2.ListLoadConsumer
import app.editor.observers2.LockData
import app.ui.fragment.BaseEditorFragment
import events.StickerEventObserver
import fontlist.FontDataConsumer
import fontlist.FontFileMapper
import app.fonts.ui.FontItemClickListener
import app.fonts.ui.FontItemDeleteListener
import fontlist.FontLoadAction
import fontlist.FontResultConsumer
import app.fonts.ui.FontsViewModel
import fontlist.ImportedFontConsumer
import fontlist.ImportedFontMapper
import fontlist.MoreFontsConsumer
import fontlist.PremiumFontsCallable
import app.effects.FontLoadingObserver
import app.editor.feature.TaggedCallbacks
import ui.items.BaseItem
import adapter2.ItemAdapter
import adapter2.items

import items.FooterItems
import ui.items.ExpandFontAssetItem
import ui.items.ExpandFontLocalItem
import ui.items.ExpandFontRemoteItem
import app.fonts.ui.asset
import app.fonts.ui.file
import app.fonts.ui.font
import app.fonts.ui.localPath
import app.sticker3.changeFont
import app.sticker3.updateFontLayout
import adapter2.EndlessItemAdapter
import kotlinx.android.synthetic.main.fragment_feature_text_fonts.*
import app.navigation.DownloadFontTask as FontDownloadCallable
import loader.FontRepository
import app.navigation.ImportFontTask as UriFontCallable
import effects.SilentErrorConsumer
import app.model.FontResponse
import app.background.frame.FontListObserver
import app.background.frame.FragmentObserver
import app.editor.Tier
import app.purchase.PremiumProducts
import app.purchase.PurchaseManager
import app.editor.shape.StateWrapperSaver
import app.sticker3.TextSticker
import callbacks.EventConsumer
import callbacks.ScreenConsumer as SubscribeCallback
import timewarp.scan.video.timewarpscan.R
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import toast.ToastUtil
import app.scene.Schedulers
import scroll.ScrollHelper

import java.util.Objects

class TextFontsFragmentEditor :
    BaseEditorFragment<FontsViewModel>(R.layout.fragment_feature_text_fonts, FontsViewModel::class.java) {

    /**
     * Lazy, so setupViews and setupAdapter configure the same instance before recyclerView
     * receives it.
     */
    val adapter: EndlessItemAdapter<BaseItem> by lazy {
        EndlessItemAdapter<BaseItem>(null, 3)
    }

    fun setupAdapter() {
        adapter.apply {
            endlessScrollThreshold = 5
            endlessPageSize = 100
            setEndlessScrollListener(object : EndlessItemAdapter.EndlessScrollListener {
                override fun onLoadMore(adapter: ItemAdapter<*>) {
                    val fontsViewModel = viewModel
                    // Each page request fetches from FontRepository, maps the results with a
                    // FontMapper bound to the view model and hands them to MoreFontsConsumer.
                    // Errors go to SilentErrorConsumer.
                    val source = FontRepository.fetchFonts().map(FontMapper(fontsViewModel, 2))
                        .subscribeOn(Schedulers.io()).observeOn(Schedulers.ui())
                    val observer = ConsumerSingleObserver(MoreFontsConsumer(fontsViewModel), SilentErrorConsumer.INSTANCE)
                    source.subscribe(observer)
                    fontsViewModel.disposables.add(observer)
                }

                override fun noMoreLoad(adapter: ItemAdapter<*>) {
                }
            }, FooterItems.LOADING)
        }
    }


    override fun setupViews(savedInstanceState: Bundle?) {

        adapter.apply {
            mode = 1
            setItemLongClickListener(FontItemClickListener(this@TextFontsFragmentEditor))
            setOnItemLongClickListener(FontItemDeleteListener(this@TextFontsFragmentEditor))
        }
        // The endless-scroll settings are applied before the adapter is attached to recyclerView.
        setupAdapter()

        recyclerView.adapter = adapter

        // nap danh sach font
        viewModel.loadFonts(false)
    }

    override fun onViewReady() {
        // Tự động pause/resume khi chuyển Fragment / Activity
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun resume() {
                activityViewModel.fontsVisible.setValue(true)
            }

            // Cleared on ON_STOP rather than ON_PAUSE, so fontsVisible stays true between pause
            // and stop.
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun stop() {
                activityViewModel.fontsVisible.setValue(false)
            }
        })

        // Each observer is bound to viewLifecycleOwner, so it stops receiving updates once the
        // fragment's view is destroyed.
        viewModel.fonts.observe(viewLifecycleOwner, FontListObserver(this, 1))
        activityViewModel.selectedSticker.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        viewModel.downloadResults.observe(viewLifecycleOwner, CallbackDispatcher(this, 2))
        activityViewModel.stickerEvent.observe(viewLifecycleOwner, StickerEventObserver(this, 1))
        viewModel.downloadedFonts.observe(viewLifecycleOwner, FontsObserver(this, 1))
        viewModel.selectResults.observe(viewLifecycleOwner, TaggedCallbacks(this, 2))
        viewModel.loadingFlag.observe(viewLifecycleOwner, FontLoadingObserver(this, 2))
    }

    /**
     * Chọn font ở vị trí [position] và cuộn tới đó; -1 thì bỏ chọn.
     */
    fun scrollToSelected(position: kotlin.Int) {
        // Receives the index found by scrollToCurrentFont, where -1 means that no item matched.
        if (position != -1) {
            adapter.select(position)
            ScrollHelper.scrollToCenter(
                recyclerView,
                position,
                R.dimen._52sdp,
                R.dimen._4sdp,
                R.dimen._46sdp
            )
        } else {
            adapter.clearSelection()
        }
    }

    /**
     * Highlights the list item whose font matches the selected sticker's fontPath. An empty list
     * returns without touching the selection, and a non-text sticker clears it. Otherwise each
     * item kind is compared by its own field: assets by assetUri, remote fonts by localPath and
     * imported files by filePath. If no item matches, indexOfFirst yields -1 and scrollToSelected
     * clears the selection.
     */
    fun scrollToCurrentFont() {
        if (adapter.itemCount == 0) return
        val sticker = activityViewModel.selectedSticker.value
        val selectedFont = (sticker as? TextSticker) ?: run {
            adapter.clearSelection()
            return
        }
        val index = adapter.items.indexOfFirst {
            (it is ExpandFontAssetItem && it.asset.assetUri == selectedFont.state.fontPath) ||
                    (it is ExpandFontRemoteItem && it.localPath == selectedFont.state.fontPath) ||
                    (it is ExpandFontLocalItem && selectedFont.state.fontPath == it.file.filePath)
        }
        scrollToSelected(index)
    }

    override fun onActivityResult(requestCode: kotlin.Int, resultCode: kotlin.Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            112 -> {
                viewModel.loadFonts(true) // reload font list
            }

            111 -> {
                // A null intent, or an intent without a uri, falls through to the error toast
                // below.
                data?.data?.let { uri ->
                    val fontsViewModel = viewModel
                    // The import runs on io: UriFontCallable works from the uri,
                    // ImportedFontMapper maps its result and ImportedFontConsumer receives it,
                    // while failures go to ListLoadConsumer.
                    fontsViewModel.addDisposable(
                        Single.fromCallable(UriFontCallable(uri)).map(ImportedFontMapper)
                            .subscribeOn(Schedulers.io()).observeOn(Schedulers.ui())
                            .subscribe(ImportedFontConsumer(fontsViewModel), ListLoadConsumer(fontsViewModel, 3))
                    )
                }
                    ?: ToastUtil.show(
                        requireContext(),
                        getString(R.string.error_can_not_get_file)
                    )
            }
        }
    }

    /**
     * Does nothing unless a text sticker is selected. The state changes first so that the renderer
     * and the font layout update read the new path. The sticker is then invalidated, and refresh
     * runs last.
     */
    fun applyFontPath(path: String) {
        val sticker = activityViewModel.selectedSticker.value as? TextSticker ?: return
        sticker.state.changeFont(path)
        sticker.textRenderer.onFontChanged()
        sticker.updateFontLayout(true)
        activityViewModel.invalidateSticker()
        refresh()
    }

    /**
     * Runs only when premium has been purchased. PremiumFontsCallable runs on io and
     * SubscribeCallback fires on subscribe. CallbackDispatcher fires through doFinally after
     * either success or error. Results go to EventConsumer and errors to StateWrapperSaver.
     */
    override fun onProductsLoaded(productIds: List<String>) {
        if (PurchaseManager.isPremiumPurchased) {
            val source = Single.fromCallable(PremiumFontsCallable(this))
            val scheduled = source.subscribeOn(Schedulers.io()).observeOn(Schedulers.ui())
            val subscribeCallback = SubscribeCallback(this, 2)

            val finallyCallback = CallbackDispatcher(this, 1)
            val resultCallback = EventConsumer(this, 5)
            val observer = ConsumerSingleObserver(resultCallback, StateWrapperSaver(2))
            scheduled.doOnSubscribe(subscribeCallback).doFinally(finallyCallback).subscribe(observer)
            viewModel.disposables.add(observer)
        }
    }

    companion object {
        const val initialFlag: kotlin.Int = 0

        // Premium fonts show the lock screen, others are loaded and applied.
        @JvmStatic
        fun handleFontSelection(
            editor: TextFontsFragmentEditor,
            data: FontResponse.FontItem,
            tiers: List<Tier>,
            isFavorite: Boolean
        ) {
            // A premium tier skips the download entirely: the editor switches to a LockData mode
            // keyed "text.font.id" with the tiers, and the loading background is turned off.
            if (tiers.contains(Tier.PREMIUM)) {
                editor.activityViewModel.setEditorMode(LockData("text.font.id", tiers))
                editor.activityViewModel.setLoadingBackground(false)
            } else {
                val fontsViewModel = editor.viewModel
                val repository = FontRepository
                // Otherwise the font is downloaded on io and mapped to a file with the favourite
                // flag. FontDataConsumer runs on success before FontResultConsumer receives the
                // value. FontLoadAction runs through doFinally after either outcome, and errors go
                // to ListLoadConsumer.
                val source = Single.fromCallable(FontDownloadCallable(data)).map(FontFileMapper(isFavorite))

                fontsViewModel.addDisposable(
                    source.subscribeOn(Schedulers.io()).observeOn(Schedulers.ui())
                        .doOnSuccess(FontDataConsumer(data, fontsViewModel))
                        .doFinally(FontLoadAction(fontsViewModel))
                        .subscribe(FontResultConsumer(fontsViewModel), ListLoadConsumer(fontsViewModel, 3))
                )
            }
        }
    }
}
