/*
 * Holds the editor's UI state as one-shot and single-event live data, with Idle and Success sealed
 * results. It also lazily builds the helpers its features use. applyFilter renders text into a
 * bitmap on the io scheduler and observes the result on the ui scheduler, keeping the subscription
 * in disposables. Image loading, brush scaling and layout each go through a lazy holder, so each
 * helper is built on first use and then reused.
 */
package app.editor.observers3

import android.graphics.Bitmap
import app.background2.BackgroundFill
import app.brush2.BrushStroke
import app.feature.Feature
import app.feature.items.BrushFeatureItem
import app.feature.items.FeatureItemFactory
import app.filecopy.ImageApiClient
import app.fonts.TextTemplateType
import app.scene.Schedulers
import app.ui.feature.TextFeatureViewModel
import app.brush3.BrushLayoutResult as AdjustmentSettings
import app.brush3.DecoratorRepository
import app.brush3.FrameRepository
import effects.BorderProcessor
import effects.TextRenderer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.core.Single
import java.io.File

class EditorViewModel : TextFeatureViewModel() {

    /**
     * BitmapResult is either Idle or a Success carrying the image path, the rendered bitmap and an
     * optional border bitmap. toString prints Success(...) rather than the data class default
     * BitmapResultSuccess(...).
     */
    sealed class BitmapResult {
        object BitmapResultIdle : BitmapResult()
        data class BitmapResultSuccess(
            val imageFilePath: String,
            val bitmap: Bitmap,
            val borderBitmap: Bitmap?
        ) : BitmapResult() {
            override fun toString(): String =
                "Success(imageFilePath=$imageFilePath, bitmap=$bitmap, borderBitmap=$borderBitmap)"
        }
    }

    sealed class ProviderState {
        object ProviderStateIdle : ProviderState()
        data class ProviderStateSuccess(val provider: FeatureItemFactory<*>) : ProviderState() {
            override fun toString(): String = "Success(provider=$provider)"
        }
    }

    /* ---------- UI state streams ---------- */

    val featureData = app.base2.OneShotLiveData(
        FeatureData(
            clazzOfFeature = Any::class,
            listItems = emptyList(),
            backItem = null,
            selectedPosition = -1
        )
    )

    val backItem = app.base2.OneShotLiveData<Feature?>(null)
    val providerState = app.base2.SingleEventLiveData<ProviderState?>()
    /**
     * This is a getter, so each read returns the inherited renderState as it is at that moment.
     */
    val  editState get() = renderState
    val  stickerState  = app.base2.SingleEventLiveData<BrushFeatureItem?>()
    val loadState = app.base2.SingleEventLiveData<LoadState?>()

    val items = app.base2.SingleEventLiveData<List<BrushStroke>?>()
    val adjustments = app.base2.SingleEventLiveData<AdjustmentSettings?>()
    val bitmapResult = app.base2.SingleEventLiveData<BitmapResult?>()


    /* ---------- Lazy holders ---------- */

    val downloaderFactory: Lazy<ImageApiClient> = lazy { ImageApiClient() }
    /**
     * lazy defaults to synchronized initialization. The TextRenderer is built on the first value
     * access, which happens in applyFilter, and is then reused.
     */
    val bitmapFilterFactory: Lazy<TextRenderer> = lazy { TextRenderer() }
    val frameRepoFactory: Lazy<FrameRepository> = lazy { FrameRepository() }
    val decoratorRepoFactory: Lazy<DecoratorRepository> = lazy { DecoratorRepository() }
    val imageEffectFactory: Lazy<BorderProcessor> = lazy { BorderProcessor() }


    /* ---------- Feature APIs ---------- */

    /** Runs bitmap render off-thread and posts back to UI */
    fun applyFilter(
        text: String,
        size: Long,
        rotation: Int,
        textTemplateType: TextTemplateType,
        image: Boolean,
        shadowHeight: Float,
        hasShadow: Boolean
    ) {
        // Rendering runs on the io scheduler and results arrive on the ui scheduler. The observer
        // is added to disposables before it is passed to subscribe, so it can be disposed along
        // with the others.
        bitmapFilterFactory.value
            .renderText(text, size, rotation, textTemplateType, image, shadowHeight)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.ui())
            .subscribe(
                ConsumerSingleObserver<Bitmap>(
                    {  },
                    {  }
                ).also { disposables.add(it) }
            )
    }



    /** Loads a picked or cut-out image by its path (copied into the app's storage first). */
    val imageLoader = ImageLoader()

    /**
     * Being inner lets load reach the view model's downloaderFactory, and its first call creates
     * the ImageApiClient.
     */
    inner class ImageLoader {
        fun load(path: String): Single<File> = downloaderFactory.value.loadFile(path)
    }

    /** The hand-draw scaling's owner (see [DecoratorRepository]). */
    val brushRenderer: DecoratorRepository get() = decoratorRepoFactory.value

    /** The hand-draw layout's owner (see [FrameRepository]). */
    val frameRepository: FrameRepository get() = frameRepoFactory.value

    /**
     * Success carries the BackgroundFill that was loaded, and toString prints Success(state=...).
     */
    sealed class LoadState {
        object LoadStateIdle : LoadState()
        data class LoadStateSuccess(val state: BackgroundFill) : LoadState() {
            override fun toString(): String = "Success(state=$state)"
        }
    }


}
