package app.brush2

/**
 * Entries serialize by name, so renaming one breaks decoding of stored styles.
 */
internal enum class TextStyle {
    BoldStyle,
    ItalicStyle,
    UnderScoreStyle,
    StrikeStyle
}
