/*
 * Names the four text styles a sticker keeps in its styles list.
 */
package app.brush2

enum class TextStyle {
    BoldStyle,
    ItalicStyle,
    UnderScoreStyle,
    StrikeStyle
}
