/*
 * A Callable that maps a Background to its BackgroundFill, so the mapping can run wherever an
 * executor schedules it.
 */
package ue

import app.background2.BackgroundFill
import app.editor.Background
import java.util.concurrent.Callable

/**
 * Turns a chosen background (kind 2: the cropped image or a colour) into the editor's background
 * fill: an image becomes an image fill on its file, a colour a colour fill, none the transparent colour.
 */
class BackgroundTask(private val background: Background, private val kind: Int) : Callable<BackgroundFill> {
    /**
     * There is no else branch because the three cases cover every Background, so a new Background
     * kind will not compile here until it is handled.
     */
    override fun call(): BackgroundFill = when (background) {
        is Background.Image -> BackgroundFill.ImageFill(background.path)
        is Background.Color -> BackgroundFill.ColorFill(background.color)
        // No background: the transparent colour (shown as the editor's transparent backdrop).
        Background.NoBackground -> BackgroundFill.ColorFill(0)
    }
}
