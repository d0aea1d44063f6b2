package app.colors.ui

import app.base2.BaseViewModel
import app.base2.OneShotLiveData
import ui.items.BaseItem
import app.fonts.choice.ParcelableChoice
import app.scene.Schedulers
import colors.ShadowColorsCallable
import errors.ErrorLogger
import io.reactivex.rxjava3.core.Single

class ColorsViewModel : BaseViewModel() {
    /**
     * Palette items are delivered once to the observer rather than replayed.
     */
    val palettes: OneShotLiveData<List<BaseItem>> = OneShotLiveData()

    /**
     * Loads the colour rows (none, picker, then the palette R.array.colors) into [palettes]. The rows
     * are the same whichever colour [target] the screen edits (text, its box, a bitmap sticker).
     */
    fun loadColors(target: ParcelableChoice) {
        addDisposable(
            Single.fromCallable(ShadowColorsCallable)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.ui())
                .subscribe({ palettes.value = it.filterIsInstance<BaseItem>() }, ErrorLogger)
        )
    }
}
