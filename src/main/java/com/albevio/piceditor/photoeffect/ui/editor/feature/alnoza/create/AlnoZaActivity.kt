/*
 * Runs a brush-drawing editor screen. It reads a background state left in the companion object,
 * seeds the view model's rotation and background type from it, then maps any saved brush data on a
 * computation thread and loads gradient items on an IO thread. onBindingReady ties the view
 * model's LiveData to observers and passes the drawing view's undo and redo availability into
 * stepData. The Done action turns the view's brushes into a result state off the main thread, and
 * back press asks for confirmation before finishing. Banner and interstitial ad managers are built
 * lazily and torn down in onDestroy.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create

import adapter2.ItemAdapter
import adconfig.AdConfig
import app.splash.AdManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.brush3.BrushPathMapper
import brush.BrushSaveTask
import callbacks.OwnerConsumer as ViewModelErrorHandler
import callbacks.EventConsumer
import callbacks.ScreenConsumer as ViewModelTaskHook
import catalog.BackgroundTypeObserver
import catalog.ItemListLoader
import com.albevio.piceditor.photoeffect.ui.editor.DiViewModel
import com.albevio.piceditor.photoeffect.view.alnoza.AlnoZaView
import app.camera2.ActionRunnable
import core.NavigationClickListener
import app.scene.Schedulers
import app.dialog.confirm.ConfirmDialogFragment
import effects.LayerObserver
import effects.SilentErrorConsumer
import errors.ErrorLogger
import app.splash.AdFormat
import app.editor.callbacks.CallbackDispatcher
import app.editor.callbacks.AlnoZaBackgroundState
import app.editor.callbacks.AlnoZaBaseActivity
import app.editor.callbacks.AlnoZaItemClickListener
import app.editor.callbacks.AlnoZaResultObserver
import app.editor.callbacks.AlnoZaViewModel
import app.editor.callbacks.ResultConsumer as SaveResultConsumer
import app.editor.callbacks.HideLoadingAction
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import ui.items.BrushItem
import app.background.frame.ViewObserver
import app.background.frame.ViewStateObserver
import app.crop.ProgressDialogFragment
import stickers.StickerListConsumer
import timewarp.scan.video.timewarpscan.R

class AlnoZaActivity : AlnoZaBaseActivity<AlnoZaViewModel>() {

    /** The brush list (its callers, Kotlin and Java, read it as brushAdapter). */
    @JvmField
    var brushAdapter: ItemAdapter<BrushItem>? = null
    /**
     * Memo of findViewById results keyed by view id. Entries are never removed, so a view stays
     * cached for the activity's whole lifetime.
     */
    var viewCache = LinkedHashMap<Int, View>()

    /**
     * The first call for an id, such as R.id.toolbar, goes to findViewById and stores the hit, and
     * later calls return the stored view. A null lookup is not stored, so the next call for that
     * id searches again.
     */
    fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /** [getCachedView] under the name the Java observers call. */
    fun findCachedViewById(id: Int): View? = getCachedView(id)

    /** The progress dialog shown while strokes load or save (ActionRunnable kind 1 reads it). */
    @JvmField
    val lazyService: Lazy<ProgressDialogFragment> = lazy { ProgressDialogFragment() }
    /**
     * Resolved on first access, so it needs the layout to be inflated by then. If navEditorFeature
     * is missing or is not a NavHostFragment, the cast throws.
     */
    val navController by lazy {
        val fragment = supportFragmentManager.findFragmentById(R.id.navEditorFeature)
        (fragment as NavHostFragment).navController
    }
    /**
     * Held as a Lazy rather than delegated, so callers read navOptions.value. Enter and pop-enter
     * share one slide animation, and exit and pop-exit share the other.
     */
    val navOptions = lazy {
        NavOptions.Builder()
            .setEnterAnim(R.anim.navigation_slide_bottom_to_top)
            .setExitAnim(R.anim.navigation_slide_top_to_bottom)
            .setPopEnterAnim(R.anim.navigation_slide_bottom_to_top)
            .setPopExitAnim(R.anim.navigation_slide_top_to_bottom)
            .build()
    }

    /**
     * Activity-scoped and created on first access. It supplies the ad types, ids and requests used
     * below.
     */
    val diViewModel: DiViewModel by viewModels()

    /**
     * Built on first use, which reads bannerType once at that moment. canShowAds is passed as a
     * function reference, so the check is made whenever the manager calls it, not when the manager
     * is built.
     */
    private val bannerController by lazy {
        AdManager(
            this::canShowAds,
            diViewModel.bannerType.run(),
            lifecycle
        )
    }

    val interstitialController: AdManager by lazy {
        AdManager(
            this::canShowAds,
            diViewModel.interstitialType.run(),
            lifecycle
        )
    }

    /**
     * Static state shared with whatever starts this screen. backgroundState must be set before
     * launch, and it outlives any single activity instance.
     */
    companion object {
        var backgroundState: AlnoZaBackgroundState? = null
        var result: AlnoZaBackgroundState.ResultAlnoZaState? = null

        /** The screen's navigation controller (the brush screens' host). */
        @JvmStatic
        fun getNavController(activity: AlnoZaActivity): NavController = activity.navController
    }

    /**
     * The order is toolbar, brush list, view-model seeding and then ads. The ad setup is reached
     * only if a background state exists.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        val toolbar = getCachedView(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.hide()
        supportActionBar?.show()
        toolbar.setNavigationIcon(R.drawable.ic_back_editor)
        toolbar.setNavigationOnClickListener(NavigationClickListener(this, 0))

        val adapter = ItemAdapter<BrushItem>()
        adapter.mode = 1
        adapter.setItemLongClickListener(AlnoZaItemClickListener(this))
        brushAdapter = adapter
        // The adapter is empty at this point. The historyItems observer selects index 0 again once
        // items arrive.
        adapter.select(0)
        (getCachedView(R.id.recyclerVFeature) as RecyclerView).adapter = brushAdapter
        viewModel.apply {
            val param = AlnoZaActivity.backgroundState
            // apply is inline, so this return leaves initViews itself. With no state the screen
            // finishes without subscribing to anything or building the ad managers.
            if (param == null) {
                finish()
                return
            }
            // New and Edit states both copy rotation and background type. Any other subtype leaves
            // both LiveData values untouched.
            if (param is AlnoZaBackgroundState.NewBackgroundState) {
                rotationData.setValue(param.rotation)
                backgroundTypeData.setValue(param.backgroundType)
            } else if (param is AlnoZaBackgroundState.EditBackgroundState) {
                rotationData.setValue(param.rotation)
                backgroundTypeData.setValue(param.backgroundType)
            }

            // Only an edit state brings earlier brushes. A new background maps an empty list.
            val brushModels =
                (param as? AlnoZaBackgroundState.EditBackgroundState)?.listBrushData
                    ?: emptyList()

            // The observer is created apart from the chain so that it can be added to the view
            // model's disposables. Failures go to ErrorLogger.
            val brushObserver = ConsumerSingleObserver(EventConsumer(this, 4), ErrorLogger.INSTANCE)
            // The doOnSubscribe hook runs when the subscription starts. doFinally runs after
            // success, error or disposal.
            Single.fromCallable(BrushPathMapper(brushModels))
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.ui())
                .doOnSubscribe(ViewModelTaskHook(this, 1))
                .doFinally(CallbackDispatcher(this, 0))
                .subscribe(brushObserver)
            disposables.add(brushObserver)

            // Gradient items load on the IO scheduler. Errors are passed to SilentErrorConsumer
            // rather than to a logger.
            disposables.add(
                Single.fromCallable(ItemListLoader.GRADIENTS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.ui())
                    .subscribe(StickerListConsumer(this, 2), SilentErrorConsumer.INSTANCE)
            )
        }
        val bannerAdsManager = bannerController
        val bannerLayout = getCachedView(R.id.llBannerMain) as LinearLayout
        // This throws if nativeAdsType is null. The request gets its host activity before it is
        // handed to addBanner.
        val bannerRequest = diViewModel.nativeAdsType!!
        bannerRequest.hostActivity = this
        bannerAdsManager.addBanner(bannerLayout, bannerRequest)
        interstitialController.init(
            this,
            AdConfig().apply {
                adUnits = diViewModel.interstitialId
                // When no listener format is set, the interstitial falls back to
                // AdFormat.INTERSTITIAL.
                format = diViewModel.listener ?: AdFormat.INTERSTITIAL
            }
        )

    }

    /**
     * Every observer uses this activity as its lifecycle owner, so each receives updates only
     * while the activity is active.
     */
    override fun onBindingReady() {
        viewModel.run {

            backgroundTypeData.observe(this@AlnoZaActivity, BackgroundTypeObserver(this@AlnoZaActivity, 1))

            (getCachedView(R.id.alnoZaView) as AlnoZaView).setOnStepListener(object : AlnoZaView.OnStepListener {
                // Called by the drawing view after each step. For example, one stroke with nothing
                // undone gives StepAvailableData(true, false).
                override fun onStep(hasUndo: Boolean, hasRedo: Boolean) {
                    viewModel.stepData.setValue(AlnoZaViewModel.StepAvailableData(hasUndo, hasRedo))
                }
            })
            layersData.observe(this@AlnoZaActivity, LayerObserver(this@AlnoZaActivity, 2))
            undoRedoAvailable.observe(this@AlnoZaActivity, ActionRunnable(this@AlnoZaActivity, 1))
            // The brush list arrives once; its first brush (LINE, the nav graph's start) is selected.
            historyItems.observe(this@AlnoZaActivity) { brushAdapter?.run { setItems(it); select(0) } }

            historyResult.observe(this@AlnoZaActivity, AlnoZaResultObserver(this@AlnoZaActivity))
            strokeWidth.observe(this@AlnoZaActivity, ViewStateObserver(this@AlnoZaActivity, 1))
            selectedBrush.observe(this@AlnoZaActivity, ViewObserver(this@AlnoZaActivity, 1))
        }

    }

    /**
     * super is not called, so back never closes the screen directly. Only confirming the dialog
     * finishes it.
     */
    override fun onBackPressed() {

        val dialogBuilder = ConfirmDialogFragment.createBuilder(this)
        dialogBuilder.setTitle(R.string.confirm_exit)
        dialogBuilder.setMessage(R.string.message_confirm_exit_editor)
        dialogBuilder.setConfirmText(R.string.dlg_sure)
        dialogBuilder.setCancelText(R.string.dlg_cancel)

        dialogBuilder.listener = object : ConfirmDialogFragment.ConfirmDialogListener() {
            override fun onConfirm() {
                finish()
            }
        }
        val dialog = dialogBuilder.build()
        dialog.showOnce(supportFragmentManager)
    }

    /**
     * Dispatches on the clicked view's id. Any other id does nothing.
     */
    fun onIconToolbarClicked(v: View) {
        when (v.id) {

            R.id.menuDone -> {
                val viewModel = viewModel
                // The brush list is read on the main thread at click time, and only BrushSaveTask
                // then runs on the computation scheduler.
                val listBrush = (getCachedView(R.id.alnoZaView) as AlnoZaView).getListBrush()
                val saveObserver = ConsumerSingleObserver(SaveResultConsumer(viewModel), ViewModelErrorHandler(viewModel, 2))
                // Each save result is wrapped in a ResultAlnoZaState. The observer joins the view
                // model's disposables, so the save is tied to the view model's lifetime.
                Single.fromCallable(BrushSaveTask(listBrush))
                    .map { AlnoZaBackgroundState.ResultAlnoZaState(it) }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.ui())
                    .doOnSubscribe(app.background.frame.ResultConsumer(viewModel, 2))
                    .doFinally(HideLoadingAction(viewModel))
                    .subscribe(saveObserver)
                viewModel.disposables.add(saveObserver)
            }

            R.id.menuUndoStep -> {
                (getCachedView(R.id.alnoZaView) as AlnoZaView).undo()
            }

            R.id.menuRedoStep -> {
                (getCachedView(R.id.alnoZaView) as AlnoZaView).redo()
            }
        }
    }

    /**
     * If initViews returned early, these lazy managers are first built here just to be destroyed.
     * Both are torn down before the superclass cleanup.
     */
    override fun onDestroy() {
        bannerController.onDestroy()
        interstitialController.onDestroy()
        super.onDestroy()
    }

    /**
     * The root ConstraintLayout serves as the screen's content view, looked up through the view
     * cache.
     */
    override fun getContentView(): View = getCachedView(R.id.contentView) as ConstraintLayout

    /** Ads show to users without the premium purchase. */
    fun canShowAds(): Boolean = shouldShowAds()
}
