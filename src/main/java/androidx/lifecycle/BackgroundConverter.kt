/*
 * Converts the editor's stored background fill and rotation into the hand-draw screen's types; the
 * when over the sealed fill needs no else branch.
 */
package androidx.lifecycle

import app.background2.BackgroundFill
import app.background2.BackgroundRotation
import app.editor.Background
import app.model.RotationData

/**
 * The editor's background state in the hand-draw screen's own types (an app class the shrinker moved
 * into this package): the fill as a Background, the rotation as RotationData.
 */
class BackgroundConverter {
    fun toBackground(fill: BackgroundFill): Background = when (fill) {
        is BackgroundFill.ImageFill -> Background.Image(fill.imageFilePath)
        is BackgroundFill.ColorFill -> Background.Color(fill.color)
    }

    /**
     * A null rotation gives null rather than a default, and the int angle becomes a float, so 90
     * turns into 90.0.
     */
    fun toRotationData(rotation: BackgroundRotation?): RotationData? =
        rotation?.let { RotationData(it.rotation.toFloat(), it.flipV, it.flipH) }
}
