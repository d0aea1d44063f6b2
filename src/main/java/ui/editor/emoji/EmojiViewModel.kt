package ui.editor.emoji

import catalog.BrushSourceHolder
import app.scene.Schedulers
import app.effects.CardMapper
import android.graphics.Bitmap
import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.base2.SingleEventLiveData
import app.filecopy.ImageApiClient
import ui.items.EmojiCategory

class EmojiViewModel : BaseViewModel() {

    /**
     * Starts as null until categories are loaded.
     */
    val emojiCategories = OneShotLiveData<List<EmojiCategory>?>(null)
    val loadState = SingleEventLiveData<EmojiLoadState?>()

    sealed class EmojiLoadState {
        object EmojiLoadStateIdle : EmojiLoadState()
        data class EmojiLoadStateSuccess(val imageFilePath: String, val bitmap: Bitmap) : EmojiLoadState() {
            override fun toString(): String = "Success(imageFilePath=$imageFilePath, bitmap=$bitmap)"
        }
    }

    /**
     * Created on first use and shared by every download started from the emoji list.
     */
    val emojiApi: Lazy<ImageApiClient> = lazy { ImageApiClient() }



    /**
     * Loads the emoji packs of [source] (the bundled emoji list) as the screen's categories, one page
     * per pack, every emoji free (app.effects.CardMapper's list mapping). A
     * failed load leaves an empty list.
     */
    fun loadPacks(source: BrushSourceHolder) {
        addDisposable(
            source.brushDataSource.value.getData()
                .map { packs -> CardMapper.listMapper.apply(packs) as List<EmojiCategory> }
                .onErrorReturn { emptyList() }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.ui())
                .subscribe({ emojiCategories.value = it }, Throwable::printStackTrace)
        )
    }
}
