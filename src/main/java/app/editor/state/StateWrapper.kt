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
    companion object {
        /** A new project's state: the background alone, nothing selected, no stickers. */
        @JvmStatic
        fun fromBackground(background: BackgroundFill) = StateWrapper(
            background, null, null, null, null, null, null, -1, emptyList(), emptyList(), emptyList(), emptyList()
        )
    }
}
