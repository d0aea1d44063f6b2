package app.editor.observers2

import imaging.BitmapUtils
import android.graphics.Bitmap
import app.background2.BackgroundEffect
import app.background2.BackgroundFill
import app.background2.BackgroundFrame
import app.background2.BackgroundLayer
import app.background2.BackgroundMask
import app.background2.BackgroundPerspective
import app.background2.BackgroundRotation
import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import app.di.ServiceHolder
import app.editor.Tier
import app.editor.feature.TaggedCallbacks
import app.feature.Feature
import app.feature.items.FeatureItemFactory
import app.feature.items.FeatureProvider as FeatureRequest
import app.itembuffer.ItemBuffer
import app.model.SnackBarData
import app.scene.Schedulers
import app.storage.StateSerializer
import backgrounds.BackgroundLayersLoader
import editorundo.UndoRecorder as HistoryCommands
import editorundo.UndoHistory as HistoryRepository
import editorundo.StateDiffFunction as LayerListSource
import editorundo.EditorState
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.model.StickerItem
import effects.BackgroundProcessor
import effects.ImageRepository
import effects.StickerRepository
import events.UiEvent
import app.editor.state.StateWrapper
import io.reactivex.rxjava3.core.Single
import java.util.Objects

class EditorViewModel : BaseViewModel() {

    // ---------------- REPOSITORIES ----------------

    private val backgroundRepositoryLazy = lazy { BackgroundProcessor() }
    val backgroundRepository: BackgroundProcessor get() = backgroundRepositoryLazy.value

    private val imageRepositoryLazy = lazy { ImageRepository() }
    private val imageRepository get() = imageRepositoryLazy.value

    private val stickerRepositoryLazy = lazy { StickerRepository() }
    private val stickerRepository get() = stickerRepositoryLazy.value

    val maskStoreLazy = lazy { ServiceHolder() }

    private val historyLazy = lazy { ItemBuffer() }
    val history: ItemBuffer get() = historyLazy.value

    private val historyCommandLazy = lazy { HistoryCommands(history) }
    private val historyCommand get() = historyCommandLazy.value

    private val historyRepositoryLazy = lazy { HistoryRepository(history) }
    private val historyRepository get() = historyRepositoryLazy.value

    // ---------------- UI STATES ----------------

    val backgroundState = OneShotLiveData<BackgroundFill?>()
    val layerState = OneShotLiveData<BackgroundLayer?>()
    val maskState = OneShotLiveData<BackgroundMask?>()
    val stickerState = OneShotLiveData<BackgroundPerspective?>()
    val frameState = OneShotLiveData<BackgroundFrame?>()
    val effectState = OneShotLiveData<BackgroundEffect>()
    val rotationState = OneShotLiveData<BackgroundRotation?>()

    val pendingState = OneShotLiveData(PendingData())

    val selectedSticker = OneShotLiveData<UiEvent?>()

    // ---------------- UNDO / REDO ----------------

    data class UndoRedoState(
        val undoAvailable: Boolean,
        val redoAvailable: Boolean
    )

    val undoRedoState = OneShotLiveData(UndoRedoState(false, false))

    // ---------------- FLAGS ----------------

    val editingEnabled = OneShotLiveData(false)
    val lockData = OneShotLiveData<LockData>()

    val busy = OneShotLiveData<Boolean>()
    val dirty = OneShotLiveData<Boolean>()
    val saving = OneShotLiveData<Boolean>()

    // ---------------- EVENTS ----------------

    val ready = SingleEventLiveData<Boolean>()

    val projectLoaded = SingleEventLiveData<Boolean>()
    val layerLoaded = SingleEventLiveData<Boolean>()

    val loadError = SingleEventLiveData<String>()
    val loadingBackground = SingleEventLiveData<Boolean>()

    val clearEvent = SingleEventLiveData<Unit>()

    val historyReset = SingleEventLiveData<Unit>()
    val historyLoaded = SingleEventLiveData<Unit>()
    /** Messages for the user (UiEventObserver shows them). */
    val uiEvent = SingleEventLiveData<String>()

    private var backgroundLoadJob: ConsumerSingleObserver<Bitmap>? = null

    // ---------------- JOBS ----------------

    private var backgroundJob: ConsumerSingleObserver<*>? = null
    private var projectJob: ConsumerSingleObserver<*>? = null
    private var layerJob: ConsumerSingleObserver<*>? = null

    fun isBackgroundSet(): Boolean = backgroundState.value is BackgroundFill.ImageFill

    // ---------------- BACKGROUND PIPELINE ----------------

    fun loadBitmapBackground(
        effect: BackgroundEffect,
        updateHistory: Boolean = true,
        showLoading: Boolean = true
    ) {

        // This does nothing unless an image background with a loaded bitmap is set, so the effect
        // can only be applied over an existing image.
        val background = backgroundState.value as? BackgroundFill.ImageFill ?: return
        val bitmap = background.bitmap ?: return

        // Any earlier render is disposed first, so a slow older result cannot overwrite the newer
        // effect.
        backgroundLoadJob?.dispose()

        if (showLoading) setLoadingBackground(true)

        val renderObservable =
            backgroundRepository.renderBackground(bitmap, effect)

        val scheduledRenderObservable = renderObservable
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.ui())

        val observer = ConsumerSingleObserver<Bitmap>(
            { renderedBitmap ->
                backgroundState.setValue(
                    BackgroundFill.ImageFill(background.imageFilePath).also { it.bitmap = bitmap; it.previewBitmap = renderedBitmap }
                )
                effectState.setValue(effect)
                // The history is flushed only after the rendered bitmap and effect are both
                // stored.
                if (updateHistory) flushStickerState()
            },
            { error -> showError(error.message.orEmpty()) }
        )

        // The finally action clears the loading flag on success, error or disposal, but only
        // when this call raised it.
        scheduledRenderObservable.doFinally {
            if (showLoading) loadingBackground.setValue(false)
        }.subscribe(observer)

        backgroundLoadJob = observer
        disposables.add(observer)
    }

    fun loadBackground(stateBackground: BackgroundFill, updateHistory: Boolean) {

        // A newer background request cancels any load still in flight.
        backgroundJob?.dispose()

        if (stateBackground is BackgroundFill.ImageFill) {

            val filePath = stateBackground.imageFilePath
            // A fresh fill is built without the old bitmap, and the loaded bitmap is attached to
            // it below.
            val background = BackgroundFill.ImageFill(filePath)

            loadingBackground.setEventValue(true)

            val loadObservable = backgroundRepository.bitmapLoader.loadBitmap(filePath)
            // A null bitmap becomes a stream error, which the fallback and error consumer then
            // handle.
            val checkedObservable = loadObservable.map { bitmap: Bitmap? -> checkNotNull(bitmap) }
                // The stored rotation and flips turn the loaded bitmap (TaggedCallbacks' default kind).
                .flatMap { bitmap -> TaggedCallbacks(this, 1).apply(bitmap) as Single<Bitmap> }
            val storedObservable = checkedObservable.doOnSuccess { bitmap: Bitmap ->
                background.bitmap = bitmap
            }
            val filteredObservable = storedObservable.flatMap { bitmap: Bitmap ->
                backgroundRepository.renderBackground(bitmap, effectState.value)
            }

            val backgroundObservable =
                filteredObservable.onErrorReturn { error -> background.bitmap ?: throw error }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.ui())
                    .doFinally { loadingBackground.setEventValue(false) }

            val observer = ConsumerSingleObserver(
                BackgroundBitmapConsumer(background, this, updateHistory),
                BackgroundLoadErrorConsumer(this, 0)
            )
            backgroundObservable.subscribe(observer)
            backgroundJob = observer
            disposables.add(observer)

        } else if (stateBackground is BackgroundFill.ColorFill) {

            // The previous image bitmap is recycled when switching to a color, so the image's
            // memory is freed straight away.
            backgroundLoadJob?.dispose()
            val oldValue = backgroundState.value
            (oldValue as? BackgroundFill.ImageFill)?.bitmap?.let {
                BitmapUtils.recycleBitmap(it)
            }

            backgroundState.setValue(stateBackground)

            if (updateHistory) flushStickerState()
        }
    }

    // ---------------- PROJECT ----------------

    fun loadProject(frame: BackgroundFrame?, updateHistory: Boolean) {

        projectJob?.dispose()

        // A null frame clears the frame at once, without any loading.
        if (frame == null) {
            frameState.setValue(frame)
            if (updateHistory) flushStickerState()
            return
        }

        // This copy keeps only the id and path, and it is handed to the consumer together with the
        // loaded drawable.
        val oldFrame = BackgroundFrame(frame.frameId, frame.filePath)

        val projectObservable =
            imageRepository.getDrawableFromPath(frame.filePath)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.ui())

        val observer = ConsumerSingleObserver(
            DrawableConsumer(oldFrame, this, updateHistory),
            ErrorStateConsumer(this, 0)
        )
        projectObservable.subscribe(observer)
        projectJob = observer
        disposables.add(observer)
    }

    // ---------------- LAYER ----------------

    fun loadLayer(layer: BackgroundLayer?, updateHistory: Boolean) {

        layerJob?.dispose()

        val layerType = layer?.layerType

        // A missing layer, or a layer without a type, is set directly as the state. This also lets
        // a caller clear the layer.
        if (layer == null || layerType == null) {
            layerState.setValue(layer)
            if (updateHistory) flushStickerState()
            return
        }

        val originalLayer = BackgroundLayer(layerType, layer.opacity)

        val layerObservable =
            stickerRepository.loadLayer(layerType)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.ui())

        val observer = ConsumerSingleObserver(
            LayerConsumer(originalLayer, this, updateHistory),
            { error: Throwable -> showError(error.message.orEmpty()) }
        )
        layerObservable.subscribe(observer)
        layerJob = observer
        disposables.add(observer)
    }

    // ---------------- FLUSH ----------------

    fun flushStickerState() {
        flushStickerEvent.clearValue()
    }

    // ---------------- HISTORY ----------------

    fun applyStickerState(state: BackgroundRotation, updateHistory: Boolean) {

        // The rotation is stored before the reload, so the reloaded background reflects it.
        // Without a background, only the rotation changes.
        rotationState.setValue(state)

        val background = backgroundState.value ?: return

        loadBackground(background, updateHistory)
    }

    fun saveState(stateWrapper: StateWrapper) {

        // Encoding and decoding gives an independent copy, so the preparation for saving does not
        // change the caller's state.
        val storedWrapper = StateSerializer.parseWrapper(StateSerializer.serializeWrapper(stateWrapper))
        storedWrapper.prepareForSave()

        val historyObservable =
            historyRepository.saveState(storedWrapper).subscribeOn(Schedulers.singleThread())

        val observer = CallbackCompletableObserver(ErrorPrinter.zeroModePrinter, ViewModelCleanupRunnable(this))

        historyObservable.observeOn(Schedulers.ui()).subscribe(observer)

        disposables.add(observer)
    }

    fun setEditorMode(mode: LockData) {
        // postValue allows this to be called from any thread. The value arrives later on the main
        // thread.
        lockData.postValue(mode)
    }

    fun setEditingEnabled(enabled: Boolean) {
        editingEnabled.setValue(enabled)
    }

    fun setSaving(isSaving: Boolean) {
        saving.setValue(isSaving)
    }

    fun loadLayers(wrapper: StateWrapper, items: List<UiEvent>, isApplying: Boolean) {

        // The work runs on a copy of the wrapper, so later edits by the caller do not change what
        // gets loaded.
        val storedWrapper = StateSerializer.parseWrapper(StateSerializer.serializeWrapper(wrapper))

        val commandObservable = historyCommand.execute(isApplying).map(LayerListSource(storedWrapper, items))
            .onErrorReturn { @Suppress("UNCHECKED_CAST") (BackgroundLayersLoader.FALLBACK.apply(it) as List<EditorState>) }
            .subscribeOn(Schedulers.singleThread())
            .observeOn(Schedulers.ui())

        val observer = ConsumerSingleObserver(
            ListLoadConsumer(this, 0),
            ErrorReporter.zeroModeReporter
        )
        commandObservable.subscribe(observer)
        disposables.add(observer)
    }

    // ---------------- STICKERS ----------------

    val selectedStickers = SingleEventLiveData<UiEvent?>()
    val flushStickerEvent = SingleEventLiveData<Unit>()

    // ---------------- STICKER EVENTS ----------------

    val stickerList = SingleEventLiveData<List<StickerItem>>()
    val stickerItems = SingleEventLiveData<List<UiEvent>>()

    /** The index of the sticker picked in the layers list; the canvas selects it. */
    val pagerEvent = SingleEventLiveData<Int>()

    /** Whether the layers tab shows; the bottom panel takes the layers list's height then. */
    val stickerLayout = SingleEventLiveData<Boolean>()

    /** Asks the editor to leave the feature screen on top of the nested nav host. */
    val navState = SingleEventLiveData<Unit>()

    /** The toolbar's add-font tap: the fonts screen opens the file picker. */
    val stickerEvent = SingleEventLiveData<Unit>()

    /** Whether the toolbar shows the premium card (the add-font button shows otherwise). */
    val cardVisibleState = OneShotLiveData(false)

    /** Whether the last premium dialog was opened for a locked feature (false from the toolbar). */
    val showPremiumFuc = OneShotLiveData<Boolean>()

    fun showPremium(show: Boolean) {
        cardVisibleState.setValue(show)
    }

    // ---------------- FEATURE ----------------

    val fragmentState = SingleEventLiveData<Feature>()
    val featureClosed = SingleEventLiveData<Feature>()
    val navigationEvents = SingleEventLiveData<RefreshingFeature>()
    val resetEvent = SingleEventLiveData<Unit>()

    val itemCount = OneShotLiveData<Int>()

    fun addProvider(provider: FeatureItemFactory<*>) {
        featureItemFactories.setEventValue(provider)
    }

    // ---------------- FEATURE REQUEST ----------------

    val featureItemFactories = SingleEventLiveData<FeatureItemFactory<*>>()
    val featureRequests = SingleEventLiveData<FeatureRequest>()

    val snackBars = SingleEventLiveData<SnackBarData>()
    val layersEvent = SingleEventLiveData<List<EditorState>>()

    /** Asks the editor's canvas to redraw its stickers. */
    val update = SingleEventLiveData<Unit>()

    fun invalidateSticker() {
        update.setEventValue(Unit)
    }

    val clearPending = SingleEventLiveData<Unit>()

    fun emitHistoryReset() {
        historyReset.clearValue()
    }

    fun emitHistoryLoaded() {
        historyLoaded.clearValue()
    }

    fun setLoadingBackground(isLoading: Boolean) {
        loadingBackground.setEventValue(isLoading)
    }

    fun clearPendingEvent() {
        clearPending.clearValue()
    }

    // ---------------- ERROR ----------------

    fun showError(message: String) {
        uiEvent.setEventValue(message)
    }

    fun setReady(state: Boolean) {
        ready.setEventValue(state)
    }

    fun updateUndoRedo() {

        // Undo needs an entry before the selected one, and redo needs one after it. With one item
        // at index 0, both are false. An empty history gives index below size minus one only if
        // the index is negative.
        val undo = history.selectedIndex > 0
        val redo = history.selectedIndex < history.items.size - 1

        undoRedoState.setValue(UndoRedoState(undo, redo))
    }

    // ---------------- FEATURE LIST ----------------

    /** The feature the feature list shows selected (TransitionObserver 0); null clears the selection. */
    val transitionState = OneShotLiveData<Feature?>()

    /** A back press for the feature list to handle (true; ViewPagerObserver 0). */
    val pagerState = SingleEventLiveData<Boolean>()

    /**
     * Whether the feature list is past its first init: false makes it reselect its feature after a
     * return and lets it scroll (ColorGradientObserver 0, EditorFeatureFragment.scrollWhenReady).
     */
    val featureReady = OneShotLiveData<Boolean>()

    /** Whether an adjustment panel is open over the feature list; back then only posts ready. */
    val featureVisible = OneShotLiveData(false)

    fun setBusy(isBusy: Boolean) {
        busy.setValue(isBusy)
    }

    /** Applies an edit made on a feature screen (the adjust screen's set) as the background's effect. */
    fun submitChange(change: BackgroundEffect) {
        loadBitmapBackground(change)
    }

    // ---------------- FEATURE SCREENS ----------------

    /** The bitmap screen's name for [selectedSticker]. */
    val bitmapResults: OneShotLiveData<UiEvent?> get() = selectedSticker

    /** A feature to select again in the feature list (a screen's retry): the list reopens it (= [fragmentState]). */
    val retryFeature: SingleEventLiveData<Feature> get() = fragmentState

    fun selectFeature(feature: Feature) {
        fragmentState.setEventValue(feature)
    }

    /** Whether the fonts screen is showing (set on its start and stop). */
    val fontsVisible = OneShotLiveData(false)

    /** The decorations pack the decorations pager shows. */
    val selectedPackId = OneShotLiveData<String>()

    /** The sticker pages' loading: any value ends it (NetworkItem's loading indicator). */
    val result = SingleEventLiveData<Boolean>()

    fun setRefreshing(refreshing: Boolean) {
        result.setEventValue(refreshing)
    }

    /** Shows or hides the locked-item premium card (the frame screen's name for [showPremium]). */
    fun setLockVisible(visible: Boolean) {
        showPremium(visible)
    }

    /** A layer's lock or visibility changed in the layers list: redraws the canvas and records the step. */
    fun refreshLayers() {
        invalidateSticker()
        flushStickerState()
    }

    /** Deselects the sticker (a tap on the selected row of the layers list); [redraw] redraws the canvas. */
    fun clearSelection(redraw: Boolean) {
        selectedSticker.setValue(null)
        if (redraw) invalidateSticker()
    }

    /** A sticker's content was edited on the canvas (no history step is recorded for it). */
    val stickerEdited = SingleEventLiveData<Unit>()

    /** A sticker was deleted from the canvas. */
    val stickerRemoved = SingleEventLiveData<Unit>()

    /**
     * A locked item picked (after the purchase check, off the main thread): the editor shows its lock
     * ([lockData], as [setEditorMode]) and, when [showPremium], the premium card.
     */
    fun attemptToUnlock(id: String, tiers: List<Tier>, showPremium: Boolean) {
        lockData.postValue(LockData(id, tiers))
        if (showPremium) cardVisibleState.postValue(true)
    }

    // ---------------- background screens (added by the background area) ----------------

    /** Clears the lock (the background screens' setEditorMode(null) when a free item is picked). */
    fun setEditorMode(mode: Nothing?) {
        lockData.postValue(mode)
    }

    /** An unlock for the background screens: true = premium bought (all items), false = the locked item only. */
    val purchaseEvent = SingleEventLiveData<Boolean>()

    /** Asks the open layer picker to scroll to its selected item again. */
    val scrollEvent = SingleEventLiveData<Unit>()

    /** The frame and layer screens' unlock of the locked item (any value reloads them unlocking lockData's item). */
    val frameEvent = SingleEventLiveData<Boolean>()

    /** The frame screen's request to refresh the editor after a frame change. */
    val frameClickEvent = SingleEventLiveData<Boolean>()

    /** The background filter list's "none": drops the effect and reloads the image without it. */
    fun clearBackgroundEffect() {
        val background = backgroundState.value as? BackgroundFill.ImageFill ?: return
        effectState.setValue(null)
        loadBackground(background, true)
    }

    /**
     * An image to cut out from the feature list (its path): the list opens the cut-out screen, whose
     * result replaces the selected sticker's image. Nothing in the closure posts it yet.
     */
    val shapeCutoutState = SingleEventLiveData<String>()

    /** Tells the decoration items page to hide its cloud (download) mark; nothing in the closure posts it yet. */
    val transitionEvent = SingleEventLiveData<Unit>()

    /**
     * The stickers screen's name for [navigationEvents]: a refresh of the screen already shown (the pack
     * to show in extrasTransitionData), as the decorations and emoji screens observe it.
     */
    val stickersLoaded: SingleEventLiveData<RefreshingFeature> get() = navigationEvents

    /** The frame screen's name for [loadProject]: a downloaded frame (ViewObserver), with a history step when [updateHistory]. */
    fun setFrame(frame: BackgroundFrame?, updateHistory: Boolean) = loadProject(frame, updateHistory)
    companion object {
        /**
         * The blur screen's call (the shrunk form of a call with default arguments; the mask is unused): loads
         * the background with the effect, or without any when it is null.
         */
        @JvmStatic
        fun loadBackgroundWithOptions(viewModel: EditorViewModel, effect: BackgroundEffect?, mask: Int) {
            if (effect == null) viewModel.clearBackgroundEffect() else viewModel.loadBitmapBackground(effect)
        }
    }

    /** The palette the text palette's create screen edits; null for a new one. */
    val editingPalette = OneShotLiveData<app.model.ColorPalette?>()

    fun setEditingPalette(palette: app.model.ColorPalette?) {
        editingPalette.value = palette
    }

    /** The undo / redo row's visibility (EditorMainBinding): shown once there is a step to undo or redo. */
    @JvmField
    val undoVisibleState: androidx.lifecycle.LiveData<Boolean> =
        androidx.lifecycle.MediatorLiveData<Boolean>().apply {
            addSource(undoRedoState) { value = it.undoAvailable || it.redoAvailable }
        }
}
