package app.welrerio

import app.base2.BaseViewModel
import catalog.ContentLoader
import io.reactivex.rxjava3.core.Single
import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import app.editor.Tier
import app.filecopy.FileCopyRepository
import app.scene.Schedulers
import ui.items.BaseItem

class WelreRioViewModel : BaseViewModel() {
    val categories = OneShotLiveData<List<BaseItem>>()
    val unlockTypeList = OneShotLiveData<List<Tier>>()

    /**
     * Single event, so a Success is delivered once and not replayed after the observer
     * resubscribes.
     */
    val loadState = SingleEventLiveData<LoadState>()

    private val repository by lazy {
        FileCopyRepository()
    }

    /**
     * Copying runs on the io scheduler and results arrive on the main thread. The subscription is
     * kept in disposables so it can be cleared with the view model.
     */
    fun load(path: String) {
        repository.loadImagePath(path)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.ui())
            .subscribe({
                // id carries the source path, and the emitted value is the copied file path.
                loadState.value = LoadState.Success(path, it)
            }, ::onError)
            .run(disposables::add)
    }

    sealed class LoadState {
        /**
         * Defined, but load never emits it.
         */
        object Loading : LoadState()
        data class Success(val id: String, val filePath: String) : LoadState()

        /** Nothing loading: set after a failed load (EditorResultConsumer), so the screen leaves its loading state. */
        object Idle : LoadState()
    }

    /**
     * The items of one layer category ("colors": the app's colour swatches; else the pack's images
     * on the content server) and the tiers that unlock them, built by ContentLoader on io.
     */
    fun loadItems(categoryId: String) {
        Single.fromCallable(ContentLoader(categoryId, 0))
            .map { it as WelreRioData }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.ui())
            .subscribe({ data ->
                unlockTypeList.value = data.unlockType
                categories.value = data.items
            }, ::onError)
            .run(disposables::add)
    }

    /** A failed load or copy is logged; the screen keeps what it shows. */
    fun onError(error: Throwable) {
        error.printStackTrace()
    }
}
