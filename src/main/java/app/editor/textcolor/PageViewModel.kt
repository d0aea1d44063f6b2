package app.editor.textcolor

import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import app.brush2.Background
import ui.items.BaseItem

class PageViewModel : BaseViewModel() {
    val words = OneShotLiveData<List<BaseItem>>()
    val loadingState = OneShotLiveData<Boolean>()
    val colorState = OneShotLiveData<Background.WordBackground>()
    /**
     * Null until assigned, so readers must handle null.
     */
    var colorIndices: IntArray? = null

    /** The word colours to pick: the custom-colour pick, then the app's colours (R.array.colors). */
    fun loadColors() {
        disposables.add(
            io.reactivex.rxjava3.core.Single.fromCallable(catalog.PaletteLoader.COLORS)
                .map { colors ->
                    listOf<BaseItem>(ui.items.BorderPickAltItem) +
                        (colors as List<*>).filterIsInstance<app.model.ColorData>().map { ui.items.ColorWordItem(it) }
                }
                .subscribeOn(app.scene.Schedulers.io()).observeOn(app.scene.Schedulers.ui())
                .subscribe({ words.value = it }, Throwable::printStackTrace)
        )
    }

    /** Colours the characters [start, end) with [color]: a range added to the word colours ([colorState]). */
    fun colorWord(start: Int, end: Int, color: Int) {
        val ranges = colorState.value?.spansInfo.orEmpty() + app.brush2.ColorRange(start, end, color)
        colorState.value = Background.WordBackground(ranges)
    }
}
