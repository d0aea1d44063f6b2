/*
 * Builds a snapshot of the editor from the view model's current states and the sticker view's
 * stickers. Each sticker's index in the view's list is kept as its layer position, and the
 * stickers are sorted by type into four lists. The result is a StateWrapper whose constructor
 * takes these values by position, so the argument order must match it.
 */
package app.editor.feature

import app.brush2.BitmapSticker as StateBitmapSticker
import app.brush2.StateAlnoZaSticker
import app.brush2.StateTextSticker
import app.brush2.StateTextTemplate
import app.editor.observers2.EditorViewModel
import app.sticker.BitmapSticker
import app.sticker2.AlnoZaSticker
import app.sticker3.TextSticker
import app.sticker4.StickerDrawable

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.view.ZoomStickerView

import app.editor.state.StateWrapper

import timewarp.scan.video.timewarpscan.R

class StateWrapperHelper(val editorActivity: EditorActivity) {

    fun captureState(): StateWrapper {

        val backgroundState = (editorActivity.viewModel as EditorViewModel).backgroundState.value
        val backgroundBlur = (editorActivity.viewModel as EditorViewModel).effectState.value
        val layerState = (editorActivity.viewModel as EditorViewModel).layerState.value
        val templatePage = (editorActivity.viewModel as EditorViewModel).frameState.value
        val stickerState = (editorActivity.viewModel as EditorViewModel).stickerState.value
        val layout = (editorActivity.viewModel as EditorViewModel).maskState.value
        val layoutState = (editorActivity.viewModel as EditorViewModel).rotationState.value
        val selectedPosition = (editorActivity.findCachedViewById(R.id.stickerView) as ZoomStickerView).selectedStickerIndex

        val stickers = (editorActivity.findCachedViewById(R.id.stickerView) as ZoomStickerView).stickers

        val accessories: MutableList<StateTextTemplate> = ArrayList()
        val accessoriesState: MutableList<StateBitmapSticker> = ArrayList()
        val customStickers: MutableList<StateAlnoZaSticker> = ArrayList()
        val texts: MutableList<StateTextSticker> = ArrayList()

        // Kotlin takes the first matching branch, so a sticker matching several types lands in one
        // list only, and a sticker matching none is left out of the snapshot. Position counts from
        // 0 over all stickers; for example, a text sticker third in the view gets 2.
        stickers.forEachIndexed { position, sticker ->
            when (sticker) {
                is TextSticker -> {
                    texts.add((sticker.refreshState(position)))
                }
                is BitmapSticker -> {
                    accessoriesState.add((sticker.syncState(position)))
                }

                is AlnoZaSticker -> {
                    customStickers.add((sticker.createState(position)))
                }
                is StickerDrawable -> {
                    // Drawable stickers copy their flip, lock and visibility flags onto their
                    // textState, then write their transform matrix values into its matrixArray and
                    // their index into layerPosition.
                    val stickerState = sticker.textState.apply {
                        this.isFlippedVertically = sticker.flippedVertically
                        this.isFlippedHorizontally = sticker.flippedHorizontally
                        this.isLocked = sticker.locked
                        this.isVisible = sticker.visible
                    }.also {
                        sticker.getMatrixValues(it.matrixArray)
                        it.layerPosition = position
                    }

                    accessories.add(stickerState)
                }
            }
        }

        // The order is the seven view-model states, the selected index, then the text, bitmap,
        // custom and drawable sticker lists.
        val stateWrapper = StateWrapper(
            backgroundState,
            backgroundBlur,
            layerState,
            templatePage,
            stickerState,
            layout,
            layoutState,
            selectedPosition,
            texts,
            accessoriesState,
            customStickers,
            accessories,
        )

        return stateWrapper
    }
}
