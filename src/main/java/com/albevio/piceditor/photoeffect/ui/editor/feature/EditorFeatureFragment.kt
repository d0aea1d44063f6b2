/*
 * Hosts the editor's feature list and turns user actions and finished child screens into editor
 * changes. The lazily built router and FeatureContext share one adapter. Back presses walk a fixed
 * order of checks over feature state, the navigation back stack and the selected sticker. Activity
 * results are told apart by request code; most start RxJava chains that load or render off the
 * main thread, deliver on the UI scheduler and register their observer in the view model's
 * disposables. LiveData observers are bound to the view lifecycle once the view is ready.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature

import adapter2.ItemAdapter
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.core.Single
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Size
import androidx.recyclerview.widget.RecyclerView
import app.feature.AddElementFeature
import adjustfilter.ResultAdjustFilter
import binding.AppContextHolder
import app.editor.Background
import backgroundtask.BackgroundCallable
import app.ui.fragment.BaseToolFragment
import app.sticker.BitmapSticker
import consumer.ModeConsumer
import app.dialog.confirm.ConfirmDialogFragment
import app.background2.BackgroundEffect as EditChange
import app.editor.observers3.BackPressCallback
import editorfeature.BitmapEffectMapper
import editorfeature.BrushStrokeConsumer
import app.editor.observers3.ColorGradientObserver
import app.editor.observers3.EditorViewModel
import app.editor.observers3.EmojiErrorHandler
import app.editor.observers3.ErrorConsumer
import app.editor.observers3.ErrorMessageObserver
import app.editor.observers3.FeatureItemClickListener
import app.editor.observers3.FeatureScrollRunnable
import app.editor.observers3.FeatureVisibilityObserver
import app.editor.observers3.FragmentStateObserver
import app.editor.observers3.AlnoZaObserver
import editorfeature.IgnoreErrorConsumer
import app.editor.observers3.ItemErrorHandler
import app.editor.observers3.ListUpdateObserver
import app.editor.observers3.ErrorConsumer as LogErrorConsumer
import app.editor.observers3.ModeChangeObserver
import app.editor.observers3.PaletteColorObserver
import app.editor.observers3.ProviderObserver
import app.editor.observers3.RenderResultObserver
import app.editor.observers3.ResultConsumer
import editorfeature.ShapeCutoutObserver
import app.editor.observers3.StateConsumer
import app.editor.observers3.TextResizeObserver
import app.editor.observers3.TransitionObserver
import app.editor.observers3.ViewPagerObserver
import emoji.EmojiLoadHandler
import app.editor.feature.EditorFeatureRouter
import app.editor.feature.ExitConfirmAction
import app.editor.feature.FeatureContext
import app.fonts.TextTemplateType
import app.brush3.BrushLayoutTask as FrameRenderTask
import imagesave.BackgroundImageSaver
import ui.items.CategoryFeature
import ui.items.ColorListItem
import items.DecorationsFeature
import items.EmojiFeature
import catalog.FileItemMapper2.IMAGE_FILE as ImageLoadMapper
import catalog.FileItemMapper2.FILE_PAIR as TransitionImageMapper
import app.scene.Schedulers
import app.editor.shape.ShapeCutoutResult
import app.sticker4.StickerDrawable
import toast.ToastUtil
import uri.UriUtils
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import timewarp.scan.video.timewarpscan.R
import java.io.File

/**
 * Uses the fragment_editor_feature layout and is typed to EditorViewModel, so the inherited
 * viewModel seen throughout is that class.
 */
class EditorFeatureFragment : BaseToolFragment<EditorViewModel>(
    R.layout.fragment_editor_feature,
    EditorViewModel::class.java
) {
    /**
     * One adapter instance, created on first use; the router, the navigator and setupViews all
     * receive this same object, so they all act on the same list.
     */
    val adapter by lazy { ItemAdapter<ColorListItem>() }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Built on first access from this fragment, the shared adapter and the activity-scoped view
     * model; the navigator exposes it as changeFeatureHelper.
     */
    val controller by lazy {
        EditorFeatureRouter(
            this,
            adapter,
            activityViewModel,
        )
    }

    /**
     * Bundles the fragment, router and adapter; handleBackPress runs inside its apply block, so
     * names such as changeFeatureHelper, featureAdapter and fragment resolve on it.
     */
    private val navigator: FeatureContext by lazy {
        FeatureContext(
            fragment = this,
            changeFeatureHelper = controller,
            featureAdapter = adapter
        )

    }

    /**
     * Checks are tried in order and the first match wins: visible adjustments, then a current
     * feature with a backItem, then a previous back stack entry, and finally a selected sticker or
     * the exit dialog.
     */
    fun handleBackPress() {
        navigator.apply {
            // A null featureVisible counts as false, so an unset value falls through to the later
            // checks.
            val isFeatureAdjustments = viewModel.featureVisible.valueOrDefault(false)
            val currentFeature = fragment.viewModel.featureData.value
            // 0 stands for "no previous entry" and sends control to the sticker or dialog branch
            // at the end.
            val lastFragmentID = navController.previousBackStackEntry?.destination?.id ?: 0
            if (isFeatureAdjustments) {
                viewModel.setReady(true)
            } else if (currentFeature?.backItem != null) {
                // With no current destination the id is 0, which matches none of the screen checks
                // below, so only the stack checks can apply.
                val destinationId = navController.currentDestination?.id ?: 0
                navController.previousBackStackEntry
                when (currentFeature.backItem) {
                    // Example: on decorationsFragment with DecorationsFeature current, back
                    // returns to the AddElementFeature list and marks the editor busy. Else, if a
                    // DecorationsFeature is on top of the stack, it is popped. Otherwise
                    // decorations are opened again.
                    AddElementFeature.DECORATIONS -> {
                        when {
                            destinationId == R.id.decorationsFragment && (currentFeature?.clazzOfFeature == DecorationsFeature::class) -> {
                                changeFeatureHelper.showFeatures(AddElementFeature::class, true)
                                setEditorBusy()
                            }

                            changeFeatureHelper.isTopOfType(DecorationsFeature::class) -> {
                                changeFeatureHelper.popStack()
                            }
                            else -> {
                                changeFeatureHelper.openDecorations()
                            }
                        }
                    }

                    // Same three-step pattern as decorations, but keyed on stickersFragment and
                    // CategoryFeature.
                    AddElementFeature.STICKERS -> {
                        when {
                            destinationId == R.id.stickersFragment && currentFeature?.clazzOfFeature == CategoryFeature::class -> {
                                changeFeatureHelper.showFeatures(AddElementFeature::class, true)
                                setEditorBusy()
                            }

                            changeFeatureHelper.isTopOfType(CategoryFeature::class) -> {
                                changeFeatureHelper.popStack()
                            }
                            else -> {
                                changeFeatureHelper.openStickers()
                            }
                        }
                    }

                    // Same pattern for emojiFragment and EmojiFeature, except that the fallback
                    // calls observeEditorState instead of reopening a screen.
                    AddElementFeature.EMOJI -> {
                        when {
                            destinationId == R.id.emojiFragment && currentFeature?.clazzOfFeature == EmojiFeature::class -> {
                                changeFeatureHelper.showFeatures(AddElementFeature::class, true)
                                setEditorBusy()
                            }

                            changeFeatureHelper.isTopOfType(EmojiFeature::class) -> {
                                changeFeatureHelper.popStack()
                            }

                            else -> {
                                changeFeatureHelper.observeEditorState()
                            }
                        }
                    }
                    // Adding an image leaves the feature stack as it is; it only marks the editor
                    // busy.
                    AddElementFeature.ADD_IMAGE -> {
                        setEditorBusy()
                    }
                    else -> {
                        // popStack reports whether anything was removed; if nothing was popped,
                        // the editor is marked busy.
                        val isPopped  = changeFeatureHelper.popStack()
                        if (!isPopped){
                            setEditorBusy()
                        }
                    }
                }
            } else if (lastFragmentID != 0) {
                // lastFragmentID was read before navigating, so the check below refers to the
                // screen being returned to.
                navController.navigateUp()
                // Returning to featureFragment refreshes the whole adapter and clears the saving
                // flag.
                if (lastFragmentID == R.id.featureFragment) {
                    featureAdapter.notifyDataSetChanged()
                    viewModel.setSaving(false)
                }
            } else {
                // No feature and no back stack: a sticker selected on the activity's sticker view
                // takes priority, so back only clears the saving flag and does not offer exit.
                val stickerView =
                    editorActivity.findViewById<ZoomStickerView>(R.id.stickerView)
                if (stickerView.selectedSticker != null) {
                    viewModel.setSaving(false)
                    return
                }
                // Asks before leaving the editor; confirming runs ExitConfirmAction with the same
                // navigator, and the dialog is shown through the child fragment manager.
                fragment.requireContext()
                    .let { ConfirmDialogFragment.ConfirmDialogBuilder(it) }
                    .apply {
                        titleRes = R.string.title_confirm_exit_editor
                        msgRes = R.string.message_confirm_exit_editor
                        confirmTextRes = R.string.dlg_sure
                        cancelTextRes = R.string.cancel
                        showCancelButton = true
                        // The label is needed because plain this inside apply is the dialog
                        // builder.
                        listener = ExitConfirmAction(this@EditorFeatureFragment.navigator)
                    }
                    .build()
                    .showOnce(fragment.childFragmentManager)
            }
        }
    }

    /**
     * Any result other than RESULT_OK is ignored, and request codes not listed below do nothing.
     * Each branch returns early when its expected extra is missing.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            102 -> {
                val selectedUri = data?.data ?: return
                // An unsupported URI shows a toast and stops before anything is written.
                if (!UriUtils.isSupported(selectedUri)) {
                    ToastUtil.show(
                        requireContext(),
                        getString(R.string.error_can_not_get_file)
                    )
                    return
                }
                // The output is always the same file in the app cache directory, so each save
                // overwrites the previous temporary image.
                val outputUri = context?.contentResolver.let {
                    Uri.fromFile(File(AppContextHolder.context.cacheDir, "temp_processing_image"))
                }
                BackgroundImageSaver.save(this, selectedUri, outputUri)
            }
            100 -> {
                val editorViewModel = viewModel
                val path = data?.data?.path ?: ""
                // The load starts on the io scheduler and is mapped by ImageLoadMapper; results
                // and errors reach their handlers on the UI scheduler.
                val imageSource = editorViewModel.imageLoader.load(path).map(ImageLoadMapper)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.ui())
                val imageObserver = ConsumerSingleObserver(
                    EmojiLoadHandler(editorViewModel, 2),
                    EmojiErrorHandler(editorViewModel, 0)
                )
                imageSource.subscribe(imageObserver)
                // The observer is registered only after subscribing, so the view model's
                // disposables hold the live subscription.
                editorViewModel.disposables.add(imageObserver)
            }

            /** ****************Adjust Image *********************/
            106 -> {
                val adjustFilters =
                    data?.getParcelableExtra<ResultAdjustFilter>("extrasAdjustImage") ?: return
                // Each returned filter becomes an Adjust.Filter built from its type key and
                // progress; the set is submitted as one change to the activity view model.
                val filters = adjustFilters.filters.map {
                    EditChange.Adjust.Filter(it.type.key, it.adjustProgress)
                }
                activityViewModel.submitChange(EditChange.Adjust(filters.toSet()))
            }

            114 -> {
                // A missing or blank text makes ifBlank run return, which leaves onActivityResult
                // and renders nothing.
                val type = data?.getStringExtra("extrasResultText")?.ifBlank { return } ?: return
                // New text is rendered with fixed defaults: seed 1, color -1, BLOCKS template, no
                // invert, zero line space and a false final flag.
                viewModel.render(
                    type,
                    1L,
                    -1,
                    TextTemplateType.BLOCKS,
                    false,
                    0.0f,
                    false
                )
            }

            115 -> {
                val type = data?.getStringExtra("extrasResultText")?.ifBlank { return } ?: return
                // Only a StickerDrawable is edited; any other selection, or none, skips the
                // render.
                activityViewModel.selectedSticker.value.let {
                    if (it is StickerDrawable) {
                        it
                    } else {
                        null
                    }
                }?.let {
                    // A sticker without text state, or with a type name that fromTypeName does not
                    // know, ends the let block with nothing rendered.
                    val textState = it.textState ?: return@let
                    val templateType =
                        TextTemplateType.fromTypeName(textState.type) ?: return@let
                    // Re-renders the new text with the sticker's current seed, color, template,
                    // invert and line spacing, so only the text changes; the final flag is true
                    // here, unlike the new-text branch.
                    viewModel.render(
                        type,
                        textState.seed,
                        textState.color,
                        templateType,
                        textState.invert,
                        textState.lineSpace,
                        true
                    )
                }
            }

            110 -> {
                // The result is applied only when the selected sticker is a BitmapSticker;
                // otherwise it is dropped.
                val result =
                    data?.getParcelableExtra<ShapeCutoutResult.FinishedResult>("extrasTransitionData")
                        ?: return
                (activityViewModel.selectedSticker.value as? BitmapSticker)?.let {
                    val editorViewModel = viewModel
                    val imageFilePath = result.imageFilePath
                    // Border color and width are read from the sticker at the moment the result
                    // arrives.
                    val borderColor = it.state.borderColor
                    val borderWidth = it.state.borderWidth
                    // The load starts on io, and observeOn moves the BitmapEffectMapper step onto
                    // the computation scheduler; the outcome is delivered on the UI scheduler.
                    val bitmapSource = editorViewModel.imageLoader.load(imageFilePath).map(TransitionImageMapper)
                        .observeOn(Schedulers.computation())
                    val transitionSource = bitmapSource.map(BitmapEffectMapper(borderColor, borderWidth, editorViewModel))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.ui())
                    val transitionObserver = ConsumerSingleObserver(
                        ResultConsumer(editorViewModel, 0),
                        ItemErrorHandler(editorViewModel, 0)
                    )
                    transitionSource.subscribe(transitionObserver)
                    editorViewModel.disposables.add(transitionObserver)
                }
            }

            109 -> {
                val bitmapFileName =
                    data?.getStringExtra("extrasElriTec") ?: return
                val editorViewModel = viewModel
                // The file name becomes an image background; BackgroundCallable runs on io, and
                // its result goes to StateConsumer on the UI scheduler.
                val background = Background.Image(bitmapFileName)
                val backgroundSource = Single.fromCallable(BackgroundCallable(background, 2))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.ui())
                val backgroundObserver = ConsumerSingleObserver(
                    StateConsumer(editorViewModel),
                    LogErrorConsumer(editorViewModel)
                )
                backgroundSource.subscribe(backgroundObserver)
                editorViewModel.disposables.add(backgroundObserver)
            }

            /** *****************Hand Draw  *********************/
            116 -> activity?.let {
                // Request 116 runs only when the hosting activity is an EditorActivity, because
                // the render needs its editor size; under any other host the whole branch is
                // skipped and AlnoZaActivity.result is left in place.
                if (it is EditorActivity) it.editorSize() else null
            }?.let { editorSize ->
                val result = AlnoZaActivity.result ?: return@let
                val editorViewModel = viewModel
                // The render task receives the frame repository, the editor size and the brush
                // data carried by the AlnoZaActivity result.
                val renderTask = FrameRenderTask(editorViewModel.frameRepository, editorSize, result.listBrushData)
                val renderSource = Single.fromCallable(renderTask)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.ui())
                val renderObserver = ConsumerSingleObserver(ModeConsumer(editorViewModel, 2), ErrorConsumer(editorViewModel))
                renderSource.subscribe(renderObserver)
                editorViewModel.disposables.add(renderObserver)
                // The static result is cleared after the render is scheduled, so a later request
                // cannot consume it a second time.
                AlnoZaActivity.result = null
            }

            117 -> {
                // Unlike request 116, this branch copies the editor width and height into a new
                // Size, delivers to BrushStrokeConsumer and ignores errors.
                val editorSize = (requireActivity() as EditorActivity).editorSize()
                // Without a pending result, nothing is rendered and nothing is cleared.
                val result = AlnoZaActivity.result ?: return
                val editorViewModel = viewModel
                val renderTask = FrameRenderTask(
                    editorViewModel.frameRepository,
                    Size(editorSize.width, editorSize.height),
                    result.listBrushData
                )
                val renderSource = Single.fromCallable(renderTask)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.ui())
                val renderObserver = ConsumerSingleObserver(BrushStrokeConsumer(editorViewModel, 0), IgnoreErrorConsumer)
                renderSource.subscribe(renderObserver)
                editorViewModel.disposables.add(renderObserver)
                // Cleared after subscribing, the same way as in request 116.
                AlnoZaActivity.result = null
            }
        }

    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // The callback is tied to viewLifecycleOwner, so the dispatcher drops it when this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(this))
        // Mode and the long-click listener are set before the adapter is attached to the
        // RecyclerView.
        adapter.apply {
            mode = 1
            setItemLongClickListener(FeatureItemClickListener(this@EditorFeatureFragment))
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerViewEditorFeature).adapter =  adapter
    }

    /**
     * Every observer is bound to viewLifecycleOwner and receives this fragment. Activity-scoped
     * state is observed first, then this fragment's view model.
     */
    override fun onViewReady() {
        activityViewModel.selectedSticker.observe(viewLifecycleOwner, FeatureVisibilityObserver(this, 0))
        activityViewModel.transitionState.observe(viewLifecycleOwner, TransitionObserver(this, 0))
        activityViewModel.fragmentState.observe(viewLifecycleOwner, FragmentStateObserver(this, 0))
        activityViewModel.pagerState.observe(viewLifecycleOwner, ViewPagerObserver(this, 0))
        activityViewModel.featureReady.observe(viewLifecycleOwner, ColorGradientObserver(this, 0))
        activityViewModel.shapeCutoutState.observe(viewLifecycleOwner, ShapeCutoutObserver(this, 0))
        viewModel.featureData.observe(viewLifecycleOwner, TextResizeObserver(this, 0))
        viewModel.providerState.observe(viewLifecycleOwner, ErrorMessageObserver(this))
        viewModel.editState.observe(viewLifecycleOwner, RenderResultObserver(this))
        viewModel.stickerState.observe(viewLifecycleOwner, ProviderObserver(this))
        viewModel.loadState.observe(viewLifecycleOwner, ListUpdateObserver(this, 0))
        viewModel.items.observe(viewLifecycleOwner, AlnoZaObserver(this, 0))
        viewModel.adjustments.observe(viewLifecycleOwner, PaletteColorObserver(this, 0))
        viewModel.isLoading.observe(viewLifecycleOwner, ModeChangeObserver(this, 0))
        viewModel.bitmapResult.observe(viewLifecycleOwner, ModeConsumer(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Scrolls only when featureReady is explicitly false. Both null and true return early; for
     * example, with featureReady = true, nothing is posted.
     */
    fun scrollWhenReady(position: Int, isApply: Boolean) {
        if (activityViewModel.featureReady.value == null || activityViewModel.featureReady.valueOrDefault(
                false
            )
        ) {
            return
        }
        // Posting defers FeatureScrollRunnable until the RecyclerView processes its message queue,
        // rather than scrolling right away.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewEditorFeature)
            .post(FeatureScrollRunnable(this, position, isApply))
    }

}
