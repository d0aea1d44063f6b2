/*
 * Hosts the photo editor: it sets up the toolbar, the navigation panel and three ad managers, then
 * loads the project named by the "extrasTransitionData" extra. That project comes from a saved
 * draft, an imported project or a chosen background, through one RxJava chain that moves work
 * between io and ui schedulers and shows progress while it runs. Once binding is ready, each
 * EditorViewModel LiveData gets its own observer object, built from this activity and tag 0, and
 * these carry out most of the UI reactions. Toolbar icons lead to cloning, sizing, fonts, text
 * editing, undo/redo and premium. Text editing goes through EditTextActivity with request code
 * 113, and the editMode flag decides where the returned text lands and whether onResume autosaves.
 */
package com.albevio.piceditor.photoeffect.ui.editor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Size
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.evlezo.Helpers
import app.editor.state.StateWrapper
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text.EditTextActivity
import app.editor.observers2.ErrorHandler
import app.editor.observers2.FontsObserver
import app.effects.SelectedStickerObserver
import app.effects.ShowProgressConsumer
import app.effects.StickerRedrawObserver
import app.editor.observers2.StickerLayoutListener
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import app.storage.SavedStateLoader
import app.storage.EditStateStore
import app.splash.AdManager
import kotlinx.android.synthetic.main.activity_editor.*
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.scene.Schedulers as AppSchedulers
import lm.BackgroundProjectFactory
import app.editor.feature.StateSaver
import app.editor.feature.StateWrapperHelper
import app.editor.feature.ViewModelStateMapper as EditorStateMapper
import app.editor.feature.EditorViews
import app.editor.feature.ViewModelStateConsumer as ProjectAppliedConsumer
import app.editor.feature.StickerStateHolder
import app.editor.feature.LoggingConsumer
import app.editor.feature.TaggedCallbacks
import app.sticker3.TextSticker
import events.UiEvent as Sticker
import app.purchase.PurchaseManager
import app.dialog.confirm.ConfirmDialogFragment
import app.dialog.confirm.ProgressDialogFragment
import catalog.EditorCacheTask
import timewarp.scan.video.timewarpscan.R
import app.editor.dialog.CustomSizeDialog
import app.editor.observers2.EditorBaseActivity
import app.editor.observers2.EditorViewModel
import app.editor.observers2.EditorEnableRunnable as HideProgressAction
import app.editor.observers2.FragmentResultObserver
import app.editor.observers2.LayersObserver
import app.editor.observers2.NavStateObserver
import app.editor.observers2.NavVisibilityObserver
import app.editor.observers2.NavigationContentListener
import app.editor.observers2.NavigationObserver
import app.editor.observers2.PagerObserver
import app.editor.observers2.PendingData
import app.editor.observers2.ProjectEntry
import app.editor.observers2.StickerUpdateConsumer as ProjectLoadedConsumer
import app.editor.observers2.ResultObserver
import app.editor.observers2.SnackbarObserver
import app.editor.observers2.StickerActionListener
import app.editor.observers2.StickerLayerObserver
import app.editor.observers2.StickerSubscribeAction
import app.editor.observers2.UiEventObserver
import app.editor.observers2.ViewStateObserver
import adconfig.AdConfig as AdsCenter
import app.splash.AdFormat
import app.editor.shape.ShapeOrStateLoader as ProjectCallable
import app.editor.shape.StateWrapperSaver
import edittext.EditTextTransitionData

class EditorActivity : EditorBaseActivity<EditorViewModel>() {
    /**
     * Supplies the ad formats and ids, the gallery save function and the premium dialog that the
     * lazy members below read on their first use.
     */
    val diViewModel: DiViewModel by viewModels()
    /**
     * One helper shared by editorViews, autoSaver and the undo/redo buttons, which call
     * captureState on it, so all three work on the same session.
     */
    val editorSession by lazy {
        StateWrapperHelper(this)
    }
    private val viewStateMapper by lazy {
        StickerStateHolder()
    }
    /**
     * Runs only from onResume while editMode is true; its pending work is disposed in onDestroy.
     */
    private val autoSaver by lazy {
        StateSaver(editorSession)
    }
    var editorDialog: ProgressDialogFragment? = null
    val editorViews: EditorViews by lazy {
        EditorViews(
            editorActivity = this,
            obtainStateWrapperHelper = editorSession,
            resultProvider = SaveGalleryRef(diViewModel.saveGalleryFuc)
        )
    }
    /**
     * Holds the banner in llBannerMain; onBindingReady removes or refreshes it as purchases
     * change.
     */
    private val bannerController: AdManager by lazy {
        AdManager(
            CanShowAdsRef(this),
            diViewModel.bannerType.run(), lifecycle
        )
    }
    /**
     * Set up with an AdConfig in initViews and exposed through adManager.
     */
    private val interstitialController: AdManager by lazy {
        AdManager(
            CanShowAdsRef2(this),
            diViewModel.interstitialType.run(), lifecycle
        )
    }
    /**
     * Loads and shows the rewarded ads, using diViewModel.rewardId, through reloadRewarded and
     * showRewarded.
     */
    private val nativeController: AdManager by lazy {
        AdManager(
            CanShowAdsRef3(this),
            diViewModel.rewardAdsType.run(), lifecycle
        )
    }
    /**
     * The cast is unchecked, so this throws if R.id.navEditorFeature is not a NavHostFragment;
     * being lazy, it is looked up only on first use, after the layout exists.
     */
    val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.navEditorFeature) as NavHostFragment).navController
    }
    /**
     * Read from the intent in initViews and onNewIntent; while it is null, loadProject only clears
     * the stickers.
     */
    private var transitionData: ProjectEntry? = null
    val defaultNavOptions by lazy {
        NavOptions.Builder().build()
    }
    val featureNavOptions by lazy {
        // Pops the back stack down to featureFragment and keeps that destination, because
        // inclusive is false.
        NavOptions.Builder().setPopUpTo(R.id.featureFragment, false).build()
    }
    /**
     * True routes returned text into the selected TextSticker and turns on autosave in onResume;
     * false parks the text in pendingState.
     */
    var editMode = false

    /** The export running now; a new export disposes it first. */
    var exportObserver: Disposable? = null

    /**
     * transitionData has to be read before loadProject, because loadProject returns early when it
     * is null.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        setSupportActionBar(toolbar)
        supportActionBar?.hide()
        supportActionBar?.show()
        toolbar.setNavigationIcon(R.drawable.ic_back_editor)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Sets the panel's offset from the dimension that Helpers gives for the feature fragment.
        expandableNavigationView.offset = Helpers.getFragmentDimen(R.id.featureFragment)
        expandableNavigationView.onContentChangedListener = NavigationContentListener(this)
        // The !! throws if no native ad type is set; hostActivity is assigned before the banner is
        // added.
        bannerController.addBanner(llBannerMain, diViewModel.nativeAdsType!!.also { it.hostActivity = this })
        interstitialController.init(this, AdsCenter().apply {
            adUnits = diViewModel.interstitialId
            // Without a listener format, the interstitial falls back to AdFormat.INTERSTITIAL.
            format = diViewModel.listener ?: AdFormat.INTERSTITIAL
        })
        nativeController.loadRewarded(this, diViewModel.rewardId)
        transitionData = intent?.getParcelableExtra("extrasTransitionData")
        stickerView.stickerMutationListener = StickerActionListener(this)
        loadProject(savedInstanceState)
    }

    /**
     * Clears the canvas first, so a null entry leaves an empty editor instead of stale stickers.
     */
    private fun loadProject(savedInstanceState: Bundle?) {
        stickerView.stickers.clear()
        val data = transitionData ?: return
        val stateMapper = viewStateMapper
        val editorViewModel = viewModel

        // A saved draft is used when asked for, or when the activity is recreated while one is on disk
        val loader = if (data is ProjectEntry.Restore || (savedInstanceState != null && EditStateStore.fileStore.let {
                it.baseFile.exists() || it.backupFile.exists()
            })) {
            Single.fromCallable(SavedStateLoader.instance)
        } else when (data) {
            is ProjectEntry.NewFromProject -> Single.fromCallable(ProjectCallable(data.project, 1))
                .doOnSuccess { EditorCacheTask.CLEAR_CACHE.call() }
                .doOnSuccess(StateWrapperSaver.stateImporter)
            is ProjectEntry.NewBackground -> Completable.fromCallable(EditorCacheTask.CLEAR_CACHE)
                .toSingleDefault(true)
                .flatMap(BackgroundProjectFactory(data.backgroundType))
                .map { StateWrapper.fromBackground(it) }
                .observeOn(AppSchedulers.ui())
            else -> throw IllegalStateException()
        }

        // subscribeOn(io) runs the load off the main thread; the loaded state is applied on ui,
        // mapped on io, and delivered on ui. doOnSubscribe sits below subscribeOn, so progress is
        // shown on the thread that subscribes, and doFinally hides it after success or error.
        // Errors are logged and then passed to printErrorHandler.
        val disposable = loader
            .observeOn(AppSchedulers.ui())
            .doOnSuccess(ProjectAppliedConsumer(editorViewModel, stateMapper))
            .observeOn(AppSchedulers.io())
            .map(EditorStateMapper(stateMapper, editorViewModel))
            .doOnError(LoggingConsumer.logger)
            .subscribeOn(AppSchedulers.io())
            .observeOn(AppSchedulers.ui())
            .doOnSubscribe(ShowProgressConsumer(this, 1))
            .doFinally(HideProgressAction(this))
            .subscribe(ProjectLoadedConsumer(this, 0), ErrorHandler.printErrorHandler)
        // Kept in the view model's disposables, so the load ends along with the rest of its
        // subscriptions.
        viewModel.disposables.add(disposable)
    }

    /**
     * Does nothing unless the selection is a TextSticker; the sticker's current text is sent, and
     * the reply comes back in onActivityResult under 113.
     */
    fun openEditText() {
        (viewModel.selectedSticker.value as? TextSticker)?.run {
            startActivityForResult(
                Intent(
                    this@EditorActivity,
                    EditTextActivity::class.java
                ).apply {
                    putExtra(
                        "extrasTransitionData",
                        EditTextTransitionData(this@run.state.text)
                    )
                },
                113
            )
        }
    }

    override fun onBindingReady() {
        // lifecycleScope cancels the collection with the activity; each emission rechecks
        // isPremiumPurchased instead of using the emitted set.
        lifecycleScope.launch {
            PurchaseManager.purchasedSkus.collectLatest {
                if (PurchaseManager.isPremiumPurchased) {
                    bannerController.removeBanner()
                } else {
                    bannerController.refreshBanner(0)
                }
            }
        }
        // Bound to this lifecycle, so each observer gets values only while the activity is
        // started, and they all stop on destroy.
        viewModel.uiEvent.observe(this, UiEventObserver(this, 0))
        viewModel.featureItemFactories.observe(this, StickerLayerObserver(this, 0))
        viewModel.selectedSticker.observe(this, SelectedStickerObserver(this, 0))
        viewModel.stickerItems.observe(this, FragmentResultObserver(this, 0))
        viewModel.pagerEvent.observe(this, PagerObserver(this, 0))
        viewModel.layersEvent.observe(this, LayersObserver(this, 0))
        viewModel.featureRequests.observe(this, NavigationObserver(this, 0))
        viewModel.snackBars.observe(this, SnackbarObserver(this, 0))
        viewModel.navState.observe(this, NavStateObserver(this, 0))
        viewModel.editingEnabled.observe(this, ViewStateObserver(this, 0))
        viewModel.selectedStickers.observe(this, TaggedCallbacks(this, 0))
        viewModel.loadingBackground.observe(this, FontsObserver(this, 0))
        viewModel.flushStickerEvent.observe(this, ResultObserver(this, 0))
        viewModel.stickerLayout.observe(this, NavVisibilityObserver(this, 0))
        viewModel.update.observe(this, StickerRedrawObserver(this, 0))
    }

    override fun getContentView(): View = rootView

    /**
     * Autosave work and the three ad managers are released before super.onDestroy.
     */
    override fun onDestroy() {
        autoSaver.disposable?.dispose()
        bannerController.onDestroy()
        interstitialController.onDestroy()
        nativeController.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            // A missing extra becomes an empty string, so it is dropped along with blank text.
            113 -> data?.getStringExtra("extrasResultText").orEmpty().let { text ->
                if (text.isNotBlank()) {
                    if (editMode) {
                        (viewModel.selectedSticker.value as? TextSticker)?.setText(text)
                        // In edit mode the text replaces the selected TextSticker's text and the
                        // pending event is cleared.
                        viewModel.clearPendingEvent()
                    } else {
                        // Otherwise a fresh PendingData is used if none is stored, and reassigning
                        // the value makes pendingState observers see the text.
                        viewModel.pendingState.valueOrDefault(PendingData()).run {
                            pendingTextSticker = text
                            viewModel.pendingState.value = this
                        }
                    }
                }
            }
        }
    }

    fun onIconToolbarClicked(v: View) {
        when (v.id) {
            R.id.menuClone -> {
                // Only acts when a sticker is selected; the confirm listener is bound to that
                // sticker.
                viewModel.selectedSticker.value?.run {
                    ConfirmDialogFragment.createBuilder(this@EditorActivity)
                        .apply {
                            setTitle(R.string.title_clone_sticker)
                            setMessage(R.string.message_clone_sticker)
                            setConfirmText(R.string.yes)
                            setCancelText(R.string.dlg_cancel)
                            listener = StickerSubscribeAction(this@EditorActivity, this@run)
                        }.run(ConfirmDialogFragment.ConfirmDialogBuilder::build)
                        .showOnce(supportFragmentManager)
                }
            }
            R.id.menuDone -> {
                // The canvas size starts the dialog, and StickerLayoutListener receives the chosen
                // size.
                val size = getStickerViewSize()
                val sizeHelper = StickerLayoutListener(this)
                val dialog = CustomSizeDialog()
                dialog.customSize = size
                dialog.callback = sizeHelper
                try {
                    // The tag check keeps a second tap from stacking a second dialog.
                    if (supportFragmentManager.findFragmentByTag(CustomSizeDialog::class.java.name) == null) {
                        dialog.show(supportFragmentManager, CustomSizeDialog::class.java.name)
                    }
                } catch (e: Exception) {
                    // Failures to show the dialog are ignored
                }
            }
            R.id.menuAddFont -> {
                // Emits a one-off Unit on stickerEvent; what happens next is up to its observers.
                viewModel.stickerEvent.setEventValue(Unit)
            }
            R.id.menuEditText -> {
                openEditText()
            }
            // Undo and redo share loadLayers and differ only in the flag: true for undo, false for
            // redo. Both pass the current background and stickers.
            R.id.menuUndoStep -> {
                viewModel.loadLayers(
                    editorSession.captureState(),
                    stickerView.stickers,
                    true
                )
            }
            R.id.menuRedoStep -> {
                viewModel.loadLayers(
                    editorSession.captureState(),
                    stickerView.stickers,
                    false
                )
            }
            R.id.menuPremium -> {
                showPremiumDialog(false)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the entry and reloads with no saved bundle, so the draft check in loadProject
        // depends only on the entry type.
        transitionData = intent?.getParcelableExtra("extrasTransitionData")
        loadProject(null)
    }

    override fun onResume() {
        super.onResume()
        // Each return to the editor in edit mode saves the session through StateSaver.
        if (editMode) {
            autoSaver.save()
        }
    }

    fun setSelectedSticker(sticker: Sticker?) {
        // Assigning the value notifies selectedSticker observers, among them
        // SelectedStickerObserver.
        viewModel.selectedSticker.value = sticker
    }

    fun showPremiumDialog(fuc: Boolean) {
        // The lambda sets showPremium to false and then stores fuc in the view model's
        // showPremiumFuc.
        diViewModel.showPremiumFuc.showDialog(supportFragmentManager) {
            viewModel.showPremium(false)
            viewModel.showPremiumFuc.value = fuc
        }
    }

    fun resetStickerView(reset: Boolean) {
        with(stickerView) {
            // The view's own selection is always dropped and redrawn; only with reset true is the
            // view model's selection cleared too, which notifies its observers.
            selectedSticker = null
            invalidate()

            if (reset) {
                setSelectedSticker(null)
            }
        }
    }

    private fun getStickerViewSize(): Size {
        return with(stickerView) {
            Size(width, height)
        }
    }

    /** The canvas's laid-out size (0x0 before the first layout): hand-draw results render at it. */
    fun editorSize(): Size = getStickerViewSize()

    /** The interstitial ads, shown on the way out of the editor (ExitConfirmAction). */
    val adManager: AdManager get() = interstitialController

    /** Loads the next rewarded ad (the controller's load in initViews), after a sticker comes in (TaggedCallbacks 0). */
    fun reloadRewarded() = nativeController.loadRewarded(this, diViewModel.rewardId)

    /** Shows the loaded rewarded ad; [callback] hears when it is shown and closed (a miss only starts a load). */
    fun showRewarded(callback: app.splash.RewardCallback) = nativeController.showRewarded(this, callback)

    companion object {
        // Uses the same extra key that initViews and onNewIntent read; a null entry opens an
        // editor that loads nothing.
        fun createIntent(context: Context, data: ProjectEntry?) = Intent(context, EditorActivity::class.java).apply {
            putExtra("extrasTransitionData", data)
        }
    }

    /** Clears the sticker selection (EditorMainBinding: a tap on the empty zoom area): [resetStickerView]. */
    fun deselectSticker(notify: Boolean) = resetStickerView(notify)
}
