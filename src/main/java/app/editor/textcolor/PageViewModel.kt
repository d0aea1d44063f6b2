package app.editor.textcolor

import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.brush2.Background
import app.brush2.ColorRange
import app.scene.Schedulers
import catalog.PaletteLoader
import io.reactivex.rxjava3.core.Single
import ui.items.BorderPickAltItem
import app.model.ColorData
import ui.items.ColorWordItem
import ui.items.BaseItem

class PageViewModel : BaseViewModel() {
    val words = OneShotLiveData<List<BaseItem>>()
    val loadingState = OneShotLiveData<Boolean>()
    val colorState = OneShotLiveData<Background.WordBackground>()
    /**
     * Null until assigned, so readers must handle null.
     */
    var colorIndices: IntArray? = null

    /** Loads the colour rows: the colour picker first, then one row per palette colour (R.array.colors). */
    fun loadColors() {
        loadingState.setValue(true)
        disposables.add(
            Single.fromCallable(PaletteLoader.COLORS)
                .map { colors -> listOf<BaseItem>(BorderPickAltItem) + (colors as List<*>).map { ColorWordItem(it as ColorData) } }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.ui())
                .doFinally { loadingState.setValue(false) }
                .subscribe({ words.setValue(it) }, { it.printStackTrace() })
        )
    }

    /** Colours the characters [start] (inclusive) to [end] (exclusive): the word colouring gains the range. */
    fun colorWord(start: Int, end: Int, color: Int) {
        val spans = colorState.value?.spansInfo.orEmpty()
        colorState.setValue(Background.WordBackground(spans + ColorRange(start, end, color)))
    }

    /** The decorations' result consumer's name for [colorState] (the word colours picked). */
    val wordState: OneShotLiveData<Background.WordBackground> get() = colorState

    /** Whether the colour-word screen shows its plain-text preview (StateObserver sets it; TextPreviewBinding shows the preview frame). */
    @JvmField
    val showPreview = OneShotLiveData<Boolean>()
}
