/*
 * Wraps the text sticker and its state in small setters and readers under the text screens' names;
 * each reads or writes one state field, and a font change is followed by a refit of the text.
 */
package app.sticker3

import app.brush2.StateTextSticker
import app.brush2.TextStyle

/*
 * The edits the text screens make on a text sticker and its state (curve, styles, font, text),
 * under the names those screens call them by.
 */

/** Curve in degrees (-360..360); 0 is straight text. */
fun StateTextSticker.applyCurve(degrees: Float) {
    curve = degrees
}

fun StateTextSticker.styles(): List<TextStyle> = styles

/**
 * Replaces the whole list, so callers pass every style and not only the changed one.
 */
fun StateTextSticker.updateStyles(newStyles: List<TextStyle>) {
    styles = newStyles
}

fun StateTextSticker.changeFont(path: String) {
    fontPath = path
}

/**
 * After a font change: the text size is fitted again to the box (a new face measures differently),
 * then the layout is remade; [updateMatrix] as in updateLayout.
 */
fun TextSticker.updateFontLayout(updateMatrix: Boolean) {
    // Delegates entirely to fitTextToBounds, so both the refit and the relayout come from it.
    fitTextToBounds(updateMatrix)
}


/** The sticker's text with its colours as spans (as drawn). */
val TextSticker.text: CharSequence
    get() = cs.StickerTextSpans.build(state.stateColor, state.text, state.opacity)

/** The text's alignment in its box. */
fun StateTextSticker.updateAlignment(newAlignment: app.brush2.TextAlignment) {
    alignment = newAlignment
}
