/*
 * Bundles one editor snapshot as a data class. Its generated equals compares all twelve fields, so
 * lists are compared element by element. prepareForSave sorts each sticker list by layer position
 * in place. It does so only when the list is mutable at run time; any other list keeps its order.
 * Kotlin's sortBy is stable, so stickers with equal layer positions keep their relative order.
 */
package app.editor.state

import app.background2.BackgroundEffect
import app.background2.BackgroundFill
import app.background2.BackgroundFrame
import app.background2.BackgroundLayer
import app.background2.BackgroundMask
import app.background2.BackgroundPerspective
import app.background2.BackgroundRotation
import app.brush2.BitmapSticker
import app.brush2.StateAlnoZaSticker
import app.brush2.StateTextSticker
import app.brush2.StateTextTemplate

/**
 * One saved editor state (the draft, an undo step, a project file): the background and its parts,
 * the selected sticker's index and the stickers' states by kind, each with its layer position.
 */
data class StateWrapper(
    val stateBackground: BackgroundFill?,
    val stateTransform: BackgroundEffect?,
    val stateBackgroundLayer: BackgroundLayer?,
    val stateBackgroundFrame: BackgroundFrame?,
    val stateBackgroundPerspective: BackgroundPerspective?,
    val stateBackgroundMask: BackgroundMask?,
    val stateBackgroundRotation: BackgroundRotation?,
    val selectedIndex: Int,
    val texts: List<StateTextSticker>,
    val images: List<BitmapSticker>,
    val drawings: List<StateAlnoZaSticker>,
    val templates: List<StateTextTemplate>
) {
    /**
     * Readies a stored copy for the undo history, whose push is skipped when the copy serializes
     * like the selected entry: each sticker list is put in layer order, so one scene always
     * serializes alike whatever order its stickers were collected in. (Chosen from the history's
     * equality check; the decompiled code names the call only.)
     */
    fun prepareForSave() {
        (texts as? MutableList)?.sortBy { it.layerPosition }
        (images as? MutableList)?.sortBy { it.layerPosition }
        (drawings as? MutableList)?.sortBy { it.layerPosition }
        (templates as? MutableList)?.sortBy { it.layerPosition }
    }

    companion object {
        /** A new project's state: the background alone, nothing selected, no stickers. */
        @JvmStatic
        fun fromBackground(background: BackgroundFill) = StateWrapper(
            background, null, null, null, null, null, null, -1, emptyList(), emptyList(), emptyList(), emptyList()
        )
    }

    /** The saved projects' copier's names (StateWrapperSaver) for [stateBackgroundFrame] / [stateBackgroundLayer]. */
    val frame: BackgroundFrame? get() = stateBackgroundFrame
    /**
     * Both getters return the constructor's own objects without copying, so a change made through
     * them shows in the snapshot.
     */
    val layer: BackgroundLayer? get() = stateBackgroundLayer
}
