/*
 * Lists the kinds of snapshot an editor undo step can record. There is one case per background
 * feature, each wrapping that feature's nullable state, plus a sticker case that holds a list of
 * UI events. As data classes, two states are equal when their wrapped values are equal.
 */
package editorundo

import app.background2.BackgroundEffect
import app.background2.BackgroundFill
import app.background2.BackgroundFrame
import app.background2.BackgroundLayer
import app.background2.BackgroundMask
import app.background2.BackgroundPerspective
import app.background2.BackgroundRotation
import events.UiEvent

sealed class EditorState {
    data class Layer(val stateBackgroundLayer: BackgroundLayer?) : EditorState()
    data class Background(val stateBackground: BackgroundFill?) : EditorState()
    data class Mask(val stateBackgroundBlackWhite: BackgroundMask?) : EditorState()
    data class Perspective(val stateBackgroundPerspective: BackgroundPerspective?) :
        EditorState()

    data class Frame(val stateBackgroundFrame: BackgroundFrame?) : EditorState()
    data class Transform(val stateTransform: BackgroundEffect?) : EditorState()
    data class Rotation(val stateBackgroundRotation: BackgroundRotation?) : EditorState()
    data class Sticker(val stickers: List<UiEvent>) : EditorState()
}
