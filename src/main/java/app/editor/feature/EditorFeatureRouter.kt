/*
 * Routes taps in the editor's feature list to their next step. Each selected Feature is matched by
 * its type and then does one of three things: it republishes a new item list to the fragment's
 * view model, posts a navigation request to the activity view model, or starts a result-returning
 * activity after putting that activity's input in a static field. A backStack of FeatureData lets
 * a nested list, such as the text background options, return to its parent list through pushStack
 * and popStack. Catalog lists for decorations, stickers and emoji load on a pool scheduler and
 * arrive on the UI scheduler, and their subscriptions go into the feature view model's
 * disposables. After an in-place selection, scrollToFeature marks the tapped item and centers it
 * in the feature RecyclerView.
 */
package app.editor.feature

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.core.Single
import android.content.Intent
import android.graphics.Matrix
import android.os.Bundle
import android.util.Size
import adapter2.ItemAdapter
import adjustfilter.AdjustFilterTransitionData
import androidx.recyclerview.widget.RecyclerView
import app.background.ElriTecTransition
import app.background2.BackgroundEffect
import app.background2.BackgroundFill
import app.brush2.BrushStroke
import app.editor.callbacks.AlnoZaBackgroundState
import app.editor.observers2.EditorViewModel
import app.editor.observers3.FeatureData
import app.editor.observers3.EditorViewModel as FeatureViewModel
import app.editor.observers3.RedrawResultConsumer
import app.editor.observers3.RedrawStateConsumer
import app.editor.shape.ShapeCutoutResult
import app.effect.AdjustType
import app.feature.AddElementFeature
import app.feature.EffectFeature
import app.feature.ElementEditFeature
import app.feature.Feature
import app.feature.MainFeature
import app.feature.ShapeFeature
import app.feature.TextEditFeature
import app.feature.TextFeature
import app.feature.items.TextFeatureItem as AddTextEvent
import app.feature.items.FeatureProvider as FeatureRequest
import app.fonts.choice.ParcelableChoice
import app.model.Effect
import app.model.SnackBarData
import app.permission.Permissions
import app.scene.GalleryPickerAction
import app.scene.Schedulers
import app.sticker.BitmapSticker
import app.sticker2.AlnoZaSticker
import app.sticker4.StickerDrawable
import app.tasks.RedrawCallback
import catalog.DecorationListLoader as LoadDecorationCategories
import catalog.EmojiPackListLoader as LoadEmojiCategories
import catalog.StickerListLoader as LoadStickerCategories
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.AdjustFilterActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.ShapeCutoutActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.border.BorderFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.color.ColorsFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.gradients.GradientsFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.opacity.OpacityFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.shadow.ShadowFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text.EditTextActivity
import errors.ErrorLogger as DecorationsErrorHandler
import errors.ErrorLogger as StickersErrorHandler
import errors.ErrorLogger as EmojiErrorHandler
import app.model.DecorationsPack
import app.model.EmojiPack
import app.model.StickerPack
import app.brush3.BrushScaleTask as BrushBitmapTask
import edittext.EditTextTransitionData
import errors.ErrorLogger
import scroll.ScrollHelper as RecyclerViewExtensions
import handlers.StickerItemsConsumer
import permissions.PermissionRequest
import timewarp.scan.video.timewarpscan.R
import ui.items.CategoryFeature
import ui.items.ColorListItem
import items.DecorationsFeature as DecorationItem
import items.EmojiFeature as EmojiItem
import java.util.Objects
import kotlin.reflect.KClass

/**
 * Handles navigation and feature-specific routing for EditorFeatureFragment.
 */
class EditorFeatureRouter(
    val target: EditorFeatureFragment,
    val featureAdapter: ItemAdapter<ColorListItem>,
    val editorViewModel: EditorViewModel,
) {

    /**
     * Holds one back-stack entry: the FeatureData that was on screen when pushStack ran.
     */
    data class StackData(val data: FeatureData)

    /**
     * pushStack appends entries here and popStack removes them from the end. showFeatures clears
     * the list when asked, and isTopOfType checks the last element.
     */
    val backStack: java.util.ArrayList<StackData> = arrayListOf()

    /**
     * Ties the subscription to the feature view model's disposables, so disposing that container
     * cancels work that is still running.
     */
    fun addDisposable(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        featureViewModel().disposables.add(disposable)
    }

    /**
     * Read from the fragment on every call, so it always returns the fragment's current view
     * model.
     */
    fun featureViewModel(): FeatureViewModel = target.viewModel

    fun navigateTo(
        featureId: Int,
        bundle: Bundle? = null,
        clearBackStack: Boolean = false,
        ignoreArchiveState: Boolean = false
    ) {
        // Nothing is navigated here. The request, with its clearBackStack and ignoreArchiveState
        // flags, is posted to the activity view model's featureRequests for its observer to
        // handle.
        target.activityViewModel.featureRequests.postValue(
            FeatureRequest(
                featureId,
                bundle,
                clearBackStack,
                ignoreArchiveState
            )
        )
    }

    /**
     * Replaces the feature list with every value of one of four Feature enums and marks the
     * AddElementFeature entry that leads to it as the selected parent. For example,
     * TextFeature::class yields all TextFeature values with ADD_TEXT selected. Any other class
     * returns without publishing.
     */
    fun <T : Feature> showFeatures(
        clz: KClass<T>,
        clearBackStack: Boolean = false,
        selectedPosition: Int = RecyclerView.NO_POSITION
    ) {
        // This runs before the class check, so an unsupported class still empties the back stack
        // when clearBackStack is true.
        if (clearBackStack) backStack.clear()

        val items: List<Feature>
        val selected: Feature?

        when {
            // The root list has no parent entry, so nothing is marked as selected.
            clz == AddElementFeature::class -> {
                items = AddElementFeature.values().toList()
                selected = null
            }

            clz == TextFeature::class -> {
                items = TextFeature.values().toList()
                selected = AddElementFeature.ADD_TEXT
            }

            clz == ElementEditFeature::class -> {
                items = ElementEditFeature.values().toList()
                selected = AddElementFeature.HAND_DRAW
            }

            clz == TextEditFeature::class -> {
                items = TextEditFeature.values().toList()
                selected = AddElementFeature.TEXT_TEMPLATE
            }

            else -> return
        }

        pushItems(clz, items, selected, selectedPosition)
    }

    /**
     * Wraps each Feature in a ColorListItem, keeping the given order, and publishes them as one
     * FeatureData. It leaves backStack unchanged, so a caller that needs to come back must call
     * pushStack first.
     */
    fun pushItems(
        clz: KClass<*>,
        items: List<Feature>,
        selected: Feature?,
        selectedPosition: Int
    ) {
        val featureItems = items.map { ColorListItem(it) }
        publishFeatureData(
            FeatureData(
                clz,
                featureItems,
                selected,
                selectedPosition
            )
        )
    }

    /**
     * Sets featureData first and then backItem, taking backItem from the same FeatureData so the
     * two values always describe the same list.
     */
    fun publishFeatureData(data: FeatureData) {
        val viewModel = featureViewModel()
        viewModel.featureData.setValue(data)
        viewModel.backItem.setValue(data.backItem)
    }

    /**
     * Shows an empty decorations list with DECORATIONS as the selected parent and requests the
     * decorations screen. It then loads the categories in the background and hands the mapped
     * items to DecorationItemsConsumer on the UI scheduler. The selected position of -1 equals
     * RecyclerView.NO_POSITION, so no item starts selected.
     */
    fun openDecorations() {
        publishFeatureData(
            FeatureData(
                DecorationItem::class,
                emptyList(),
                AddElementFeature.DECORATIONS,
                -1
            )
        )
        navigateTo(R.id.decorationsFragment)
        // Loading, narrowing the result to DecorationsPack entries with PackList, and mapping them
        // to feature items all run on the pool scheduler, because subscribeOn applies to the whole
        // chain above it.
        val categories = Single.fromCallable(LoadDecorationCategories.instance)
        val mapped = categories.map(PackList(DecorationsPack::class.java))
        val items = mapped.map(DecorationFeaturesMapper)
        val scheduled = items
            .subscribeOn(Schedulers.pool())
            .observeOn(Schedulers.ui())
        // Errors go to the logger, not to the consumer. A failed load therefore leaves the empty
        // placeholder list published above.
        val observer = ConsumerSingleObserver(DecorationItemsConsumer(this, 0), DecorationsErrorHandler.INSTANCE)
        scheduled.subscribe(observer)
        // Registering the observer lets disposal of the view model's disposables cancel a load
        // that has not finished.
        addDisposable(observer)
    }

    /**
     * Follows the same flow as openDecorations, but for sticker packs, with CategoryFeature as the
     * list class and STICKERS as the selected parent.
     */
    fun openStickers() {
        publishFeatureData(
            FeatureData(
                CategoryFeature::class,
                emptyList(),
                AddElementFeature.STICKERS,
                -1
            )
        )
        navigateTo(R.id.stickersFragment)
        val categories = Single.fromCallable(LoadStickerCategories.instance)
        val mapped = categories.map(PackList(StickerPack::class.java))
        val items = mapped.map(StickerItemMapper.INSTANCE)
        val scheduled = items
            .subscribeOn(Schedulers.pool())
            .observeOn(Schedulers.ui())
        val observer = ConsumerSingleObserver(StickerItemsConsumer(this, 1), StickersErrorHandler.INSTANCE)
        scheduled.subscribe(observer)
        addDisposable(observer)
    }

    /**
     * Loads the emoji categories on the pool scheduler and delivers the result on the UI
     * scheduler.
     */
    fun observeEditorState() {
        // Unlike the decoration and sticker paths, this neither publishes a placeholder list nor
        // requests navigation before loading. The Disposable returned by subscribe is registered
        // in the same expression.
        addDisposable(
            Single.fromCallable(LoadEmojiCategories.instance)
                .map(PackList(EmojiPack::class.java))
                .map(EmojiFeaturesMapper)
                .subscribeOn(Schedulers.pool())
                .observeOn(Schedulers.ui())
                .subscribe(EmojiItemsConsumer(this), EmojiErrorHandler.INSTANCE)
        )
    }

    /**
     * Called by each background-dependent MainFeature entry when editorViewModel reports that no
     * background is set. The snackbar's action does nothing.
     */
    fun showBackgroundColorError() {
        val string = target.getString(R.string.error_feature_background_color)
        editorViewModel.snackBars.postValue(SnackBarData(string, action = {}))
    }

    /**
     * Returns false on an empty stack, because a null top entry never equals the non-null class.
     */
    fun isTopOfType(cls: KClass<*>): Boolean {
        return backStack.lastOrNull()?.data?.clazzOfFeature == cls
    }

    /**
     * A null FeatureData also gives false, since a null class never equals cls.
     */
    fun matchesType(firstItem: FeatureData?, cls: KClass<*>): Boolean {
        return firstItem?.clazzOfFeature == cls
    }

    /**
     * Restores the most recently pushed list and returns true. On an empty stack it falls back to
     * the root AddElementFeature list and returns false. Example: with entries [A, B], B is
     * removed and republished and A stays on the stack.
     */
    fun popStack(): Boolean {
        val data = if (backStack.isNotEmpty()) {
            backStack.removeAt(backStack.lastIndex)
        } else {
            null
        }

        if (data == null) {
            showFeatures(AddElementFeature::class)
            return false
        }

        publishFeatureData(data.data)
        return true
    }

    fun pushStack() {
        // Nothing is pushed if no FeatureData has been published yet.
        val featureData = featureViewModel().featureData.value ?: return

        // Stores the adapter's first selected position in the entry, or 0 if none is selected, so
        // popStack brings that selection back. If selectedPositions returns [3, 5], 3 is stored.
        featureAdapter.selectedPositions().firstOrNull().let {
            featureData.selectedPosition = it ?: 0
        }

        backStack.add(StackData(featureData))
    }

    /**
     * Dispatches first on the runtime type of feature and then on its value. Branches that start
     * an activity, open a nested list or fail a precondition return early, so only completed
     * in-place selections reach scrollToFeature. The AddElementFeature branch never scrolls.
     */
    fun onFeatureSelected(feature: Feature, position: Int) {
        if (feature is AddElementFeature) {
            when (feature) {
                // Opens the background tools list with BACKGROUND as parent and the first tool
                // selected. Unlike TextFeature.BACKGROUND, it does not push the current list
                // first.
                AddElementFeature.BACKGROUND -> {
                    pushItems(
                        MainFeature::class,
                        MainFeature.values().toList(),
                        feature,
                        selectedPosition = 0,
                    )
                }

                // Adding text only hands a new AddTextEvent to editorViewModel. No navigation is
                // requested.
                AddElementFeature.ADD_TEXT -> editorViewModel.addProvider(AddTextEvent())

                // The gallery picker is set as the grant callback before request() runs, so it is
                // in place as soon as the permission is granted.
                AddElementFeature.ADD_IMAGE -> {
                    val request = PermissionRequest(target.requireActivity(), null)
                    val permissions = Permissions.GALLERY
                    request.permissions = permissions
                    request.onGranted = GalleryPickerAction(target, 102)
                    request.request()
                }

                AddElementFeature.DECORATIONS -> openDecorations()

                AddElementFeature.STICKERS -> openStickers()

                AddElementFeature.EMOJI -> observeEditorState()

                // Needs both a background state and an attached context. The converted background
                // and rotation go into AlnoZaActivity's static field, because the Intent carries
                // no extras. If either is missing, nothing happens.
                AddElementFeature.HAND_DRAW -> {
                    val background = editorViewModel.backgroundState.value ?: return
                    val mapper = androidx.lifecycle.BackgroundConverter()
                    val rotation = mapper.toRotationData(editorViewModel.rotationState.value)
                    val backgroundState = mapper.toBackground(background)
                    // This check comes after the conversions but before the static field is
                    // written, so a detached fragment leaves that field unchanged.
                    val context = target.context ?: return
                    AlnoZaActivity.backgroundState =
                        AlnoZaBackgroundState.NewBackgroundState(
                            backgroundState,
                            rotation
                        )
                    target.startActivityForResult(
                        Intent(context, AlnoZaActivity::class.java),
                        116
                    )
                }

                // Starts text editing with an empty string as the initial text.
                AddElementFeature.TEXT_TEMPLATE -> {
                    EditTextActivity.launch(
                        target,
                        EditTextTransitionData(""),
                        114
                    )
                }

                else -> {}
            }
        } else if (feature is MainFeature) {
            // Every entry here except LAYER first requires editorViewModel.isBackgroundSet().
            // Without it, a snackbar is shown and the method returns before scrolling.
            when (feature) {

                MainFeature.FILTER -> {
                    if (!editorViewModel.isBackgroundSet()) {
                        showBackgroundColorError()
                        return
                    } else {
                        navigateTo(R.id.backgroundFilterFragment, clearBackStack = true)
                    }
                }

                MainFeature.ADJUST -> {
                    if (!editorViewModel.isBackgroundSet()) {
                        showBackgroundColorError()
                        return
                    }

                    // Only an existing Adjust effect supplies starting values. Any other effect
                    // type, or none, leads to an empty list.
                    val currentAdjust =
                        editorViewModel.effectState.value as? BackgroundEffect.Adjust
                    // ADJUST also needs an ImageFill background with a non-null bitmap. A set
                    // background of another kind returns here without any snackbar.
                    val imageFill =
                        (editorViewModel.backgroundState.value as? BackgroundFill.ImageFill)
                            ?: return
                    val bitmap = imageFill.bitmap ?: return

                    // Each stored filter is matched to the AdjustType whose key equals its id and
                    // paired with its adjustProgress. Filters whose id matches no key are dropped
                    // by mapNotNull.
                    val listEffectAdjust =
                        currentAdjust?.listFilter?.mapNotNull { listFilter ->
                            AdjustType.values()
                                .firstOrNull { adjustType: AdjustType ->
                                    adjustType.key == listFilter.id
                                }
                                ?.let { type ->
                                    Effect.EffectAdjust(type, listFilter.adjustProgress)
                                }
                        } ?: emptyList()

                    // toMutableSet keeps first-seen order while dropping entries that compare
                    // equal, so the list passed on has no such duplicates.
                    val transitionData =
                        AdjustFilterTransitionData(listEffectAdjust.toMutableSet().toList())
                    // Must be set before the activity starts. The bitmap travels through this
                    // static field, while the adjustments travel in the intent extras.
                    AdjustFilterActivity.sourceBitmap = bitmap
                    val intent = Intent(target.requireContext(), AdjustFilterActivity::class.java)
                    intent.putExtra("extrasTransitionData", transitionData)
                    target.startActivityForResult(intent, 106)
                    return
                }

                MainFeature.CROP ->
                    if (!editorViewModel.isBackgroundSet()) {
                        showBackgroundColorError()
                        return
                    } else {
                        navigateTo(R.id.backgroundCropFragment, clearBackStack = true)
                    }

                MainFeature.BLUR ->
                    if (!editorViewModel.isBackgroundSet()) {
                        showBackgroundColorError()
                        return
                    } else {
                        navigateTo(R.id.backgroundBlurFragment, clearBackStack = true)
                    }

                MainFeature.MASK ->
                    if (!editorViewModel.isBackgroundSet()) {
                        showBackgroundColorError()
                        return
                    } else {
                        navigateTo(R.id.backgroundMaskFragment, clearBackStack = true)
                    }

                // The only background tool that can be opened without a set background.
                MainFeature.LAYER -> {
                    navigateTo(R.id.backgroundLayerFragment, clearBackStack = true)
                }

                MainFeature.PERSPECTIVE -> {
                    if (!editorViewModel.isBackgroundSet()) {
                        showBackgroundColorError()
                        return
                    } else {
                        navigateTo(R.id.backgroundPerspectiveFragment, clearBackStack = true)
                    }
                }

                MainFeature.FRAME ->
                    if (!editorViewModel.isBackgroundSet()) {
                        showBackgroundColorError()
                        return
                    } else {
                        navigateTo(R.id.backgroundFrameFragment, clearBackStack = true)
                    }

                MainFeature.FIT -> {
                    if (!editorViewModel.isBackgroundSet()) {
                        showBackgroundColorError()
                        return
                    }

                    val imageFill =
                        (editorViewModel.backgroundState.value as? BackgroundFill.ImageFill)
                            ?: return
                    // FIT uses previewBitmap, whereas ADJUST uses the full bitmap field.
                    val bitmap = imageFill.previewBitmap ?: return
                    // Assigned before the activity starts, since the Intent carries no extras for
                    // it.
                    ElriTecActivity.sharedInput = ElriTecTransition(bitmap)
                    target.startActivityForResult(
                        Intent(target.requireContext(), ElriTecActivity::class.java),
                        109
                    )
                    return
                }

                else -> {}
            }
            // Reached only by entries that navigated in place, or matched no case, after all
            // guards passed.
            scrollToFeature(position)
        } else if (feature is ShapeFeature) {
            // Shape tools pass ParcelableChoice.ChoiceAuto to the shared fragments. Text tools
            // pass ChoiceOff, text background effects pass ChoiceOn, and element edit passes
            // ChoiceDefault. The same fragment ids therefore receive different arguments depending
            // on the group.
            when (feature) {
                ShapeFeature.OPACITY -> {
                    navigateTo(
                        R.id.opacityFragment,
                        OpacityFragment.createArguments(ParcelableChoice.ChoiceAuto),
                        clearBackStack = true
                    )
                }

                ShapeFeature.COLOR -> {
                    navigateTo(
                        R.id.colorsFragment,
                        ColorsFragment.createArguments(ParcelableChoice.ChoiceAuto),
                        clearBackStack = true
                    )
                }

                ShapeFeature.GRADIENT ->
                    navigateTo(
                        R.id.gradientsFragment,
                        GradientsFragment.createArguments(ParcelableChoice.ChoiceAuto),
                        clearBackStack = true
                    )

                ShapeFeature.POSITION -> {
                    navigateTo(R.id.positionFragment, clearBackStack = true)
                }

                ShapeFeature.BORDER -> {
                    navigateTo(
                        R.id.borderFragment,
                        BorderFragment.createArguments(
                            ParcelableChoice.ChoiceAuto
                        ),
                        clearBackStack = true
                    )
                }

                // Works only when the selected sticker is a BitmapSticker. It passes the sticker's
                // state path to the cutout screen and returns without scrolling.
                ShapeFeature.CUTOUT -> {
                    val selectedSticker =
                        (editorViewModel.selectedSticker.value as? BitmapSticker)
                            ?: return
                    ShapeCutoutActivity.launch(
                        target,
                        ShapeCutoutResult.NewResult(selectedSticker.state.path)
                    )
                    return
                }

                else -> {}
            }
            scrollToFeature(position)
        } else if (feature is DecorationItem) {
            // Decoration, emoji and sticker category items all put their data id under the
            // extrasTransitionData key, clear the back stack and set ignoreArchiveState.
            val bundle = Bundle()
            bundle.putString("extrasTransitionData", feature.data.id)
            navigateTo(
                R.id.decorationsFragment,
                bundle = bundle,
                clearBackStack = true,
                ignoreArchiveState = true,
            )
            scrollToFeature(position)
        } else if (feature is EmojiItem) {
            val bundle = Bundle()
            bundle.putString("extrasTransitionData", feature.data.id)
            navigateTo(
                R.id.emojiFragment,
                bundle = bundle,
                clearBackStack = true,
                ignoreArchiveState = true,
            )
            scrollToFeature(position)
        } else if (feature is TextFeature) {
            when (feature) {
                TextFeature.FONT ->
                    navigateTo(R.id.textFontsFragment, clearBackStack = true)

                TextFeature.COLOR -> {
                    navigateTo(
                        R.id.colorsFragment,
                        ColorsFragment.createArguments(ParcelableChoice.ChoiceOff),
                        clearBackStack = true
                    )
                }

                TextFeature.SHADOW ->
                    navigateTo(
                        R.id.shadowFragment,
                        ShadowFragment.createArguments(ParcelableChoice.ChoiceOff),
                        clearBackStack = true
                    )

                // Builds the bundle by hand with the same key, instead of using a createArguments
                // helper.
                TextFeature.NEON -> {
                    val bundle = Bundle()
                    bundle.putParcelable("extrasTransitionData", ParcelableChoice.ChoiceOff)
                    navigateTo(
                        R.id.neonFragment,
                        bundle,
                        clearBackStack = true
                    )
                }

                TextFeature.RESIZE ->
                    navigateTo(R.id.textResizeFragment, clearBackStack = true)

                TextFeature.BORDER -> {
                    navigateTo(
                        R.id.borderFragment,
                        BorderFragment.createArguments(
                            ParcelableChoice.ChoiceOff
                        ),
                        clearBackStack = true
                    )
                }

                TextFeature.FORMAT ->
                    navigateTo(R.id.textFormatFragment, clearBackStack = true)

                TextFeature.OPACITY -> {
                    navigateTo(
                        R.id.opacityFragment,
                        OpacityFragment.createArguments(ParcelableChoice.ChoiceOff),
                        clearBackStack = true
                    )
                }

                TextFeature.GRADIENT ->
                    navigateTo(
                        R.id.gradientsFragment,
                        GradientsFragment.createArguments(ParcelableChoice.ChoiceOff),
                        clearBackStack = true
                    )

                TextFeature.PALETTE ->
                    navigateTo(R.id.textColorPaletteFragment, clearBackStack = true)

                TextFeature.CURVE ->
                    navigateTo(R.id.textCurveFragment, clearBackStack = true)

                // The only place here that opens a nested list from a selection. The current text
                // tools are pushed first so popStack can return to them with their selection, and
                // then the effect list replaces them. The early return skips scrolling because the
                // tapped position belongs to the old list.
                TextFeature.BACKGROUND -> {
                    pushStack()
                    pushItems(
                        EffectFeature::class,
                        EffectFeature.values().toList(),
                        TextFeature.BACKGROUND,
                        selectedPosition = 0
                    )
                    return
                }

                TextFeature.POSITION ->
                    navigateTo(R.id.positionFragment, clearBackStack = true)

                TextFeature.COLOR_WORD ->
                    navigateTo(R.id.textColorWordFragment, clearBackStack = true)

                else -> {}
            }
            scrollToFeature(position)
        } else if (feature is EffectFeature) {
            when (feature) {
                EffectFeature.COLOR -> {
                    navigateTo(
                        R.id.colorsFragment,
                        ColorsFragment.createArguments(ParcelableChoice.ChoiceOn),
                        clearBackStack = true
                    )
                }

                EffectFeature.GRADIENT ->
                    navigateTo(
                        R.id.gradientsFragment,
                        GradientsFragment.createArguments(ParcelableChoice.ChoiceOn),
                        clearBackStack = true
                    )

                EffectFeature.OPACITY -> {
                    navigateTo(
                        R.id.opacityFragment,
                        OpacityFragment.createArguments(ParcelableChoice.ChoiceOn),
                        clearBackStack = true
                    )
                }

                EffectFeature.SHADOW -> {
                    navigateTo(
                        R.id.shadowFragment,
                        ShadowFragment.createArguments(ParcelableChoice.ChoiceOn),
                        clearBackStack = true
                    )
                }

                EffectFeature.NEON -> {
                    navigateTo(
                        R.id.neonFragment,
                        ShadowFragment.createArguments(ParcelableChoice.ChoiceOn),
                        clearBackStack = true
                    )
                }

                EffectFeature.BORDER -> {
                    navigateTo(
                        R.id.borderFragment,
                        BorderFragment.createArguments(
                            ParcelableChoice.ChoiceOn
                        ),
                        clearBackStack = true
                    )
                }

                EffectFeature.PADDING ->
                    navigateTo(R.id.textBackgroundPaddingFragment, clearBackStack = true)

                EffectFeature.ROUND_CORNER ->
                    navigateTo(R.id.textBackgroundRoundCornerFragment, clearBackStack = true)

                else -> {}
            }
            scrollToFeature(position)
        } else if (feature is ElementEditFeature) {
            when (feature) {
                ElementEditFeature.OPACITY -> {
                    navigateTo(
                        R.id.opacityFragment,
                        OpacityFragment.createArguments(ParcelableChoice.ChoiceDefault),
                        clearBackStack = true
                    )
                }

                // Does nothing unless the host activity is an EditorActivity and the selected
                // sticker is an AlnoZaSticker.
                ElementEditFeature.EDIT -> {
                    val activity = target.requireActivity() as? EditorActivity
                    if (activity != null) {
                        val size = activity.editorSize()
                        val sticker =
                            (editorViewModel.selectedSticker.value as? AlnoZaSticker)
                                ?: return
                        // Called before sticker.state is read for its brush strokes and before the
                        // matrix is taken.
                        sticker.createState(0)
                        val viewModel = featureViewModel()
                        val listBrush: List<BrushStroke> = sticker.state.brushData
                        val matrix: Matrix = sticker.matrix
                        val canvasSize = Size(size.width, size.height)
                        val renderer = viewModel.brushRenderer
                        // The strokes are rendered for a canvas the size of the editor, on the
                        // computation scheduler. The result arrives on the UI scheduler.
                        val task = BrushBitmapTask(listBrush, renderer, matrix, canvasSize)
                        val source = Single.fromCallable(task)
                            .subscribeOn(Schedulers.computation())
                            .observeOn(Schedulers.ui())
                        val finishCallback = RedrawCallback(viewModel, 1)
                        val stateConsumer = RedrawStateConsumer(viewModel)
                        val observer = ConsumerSingleObserver(RedrawResultConsumer(viewModel, 0), ErrorLogger.INSTANCE)
                        // doOnSubscribe runs RedrawCallback as soon as subscribe is called.
                        // doFinally runs RedrawStateConsumer after success, error or disposal, so
                        // the view model gets both a start and an end notice for every redraw.
                        source.doOnSubscribe(finishCallback).doFinally(stateConsumer).subscribe(observer)
                        // Added directly to the view model's disposables, which has the same
                        // effect as addDisposable.
                        viewModel.disposables.add(observer)
                    }
                    // Returns whether or not a redraw was started, so EDIT never scrolls.
                    return
                }

                else -> {}
            }

            scrollToFeature(position)
        } else if (feature is TextEditFeature) {
            when (feature) {
                TextEditFeature.STYLE ->
                    navigateTo(R.id.textTemplateStyleFragment, clearBackStack = true)

                TextEditFeature.COLOR ->
                    navigateTo(R.id.textTemplateColorsFragment, clearBackStack = true)

                // Requires a StickerDrawable selection and starts text editing with its current
                // text.
                TextEditFeature.CHANGE_TEXT -> {
                    val selectedSticker =
                        (editorViewModel.selectedSticker.value as? StickerDrawable)
                            ?: return
                    EditTextActivity.launch(
                        target,
                        EditTextTransitionData(selectedSticker.textState.text),
                        115
                    )
                    return
                }

                else -> {}
            }

            scrollToFeature(position)
        } else if (feature is CategoryFeature) {
            // The positional arguments set both clearBackStack and ignoreArchiveState to true, the
            // same as for decoration and emoji items.
            val bundle = Bundle()
            bundle.putString("extrasTransitionData", feature.data.id)
            navigateTo(R.id.stickersFragment, bundle, true, true)
            scrollToFeature(position)
        }
    }

    /**
     * A position that is already selected is skipped, so the same tap does not select and scroll
     * again.
     */
    fun scrollToFeature(position: Int) {
        if (featureAdapter.isSelected(position)) {
            return
        }

        featureAdapter.select(position)
        // requireView throws if the fragment has no view, so this must only run while the
        // fragment's view exists.
        val recyclerView =
            target.requireView().findViewById<RecyclerView>(R.id.recyclerViewEditorFeature)
        // Centers the tapped item, passing two dimension resource ids unchanged to the helper as
        // its spacing arguments.
        RecyclerViewExtensions.scrollToCenter(
            recyclerView, position,
            R.dimen._65sdp, 0, R.dimen._40sdp,
        )
    }
}
