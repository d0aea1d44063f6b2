package app.editor

/**
 * Styles for a text overlay.
 */
sealed class Style {
    /**
     * Alignment and template variants are distinct types, so checks are by identity or type.
     */
    object PlainStyle : Style()

    object CenterStyle : Style()

    object LeftStyle : Style()

    object RightStyle : Style()

    data class TextTemplateStyle(
        val type: String,
    ) : Style()

    /**
     * Decoration style - text with custom decorations
     * @param id Identifier of the decoration
     */
    data class Decoration(
        val id: String,
    ) : Style()

    object BlankStyle : Style()

    /**
     * Always true for every style, since no subclass overrides it.
     */
    val visible: Boolean = true
}
