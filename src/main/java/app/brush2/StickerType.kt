/*
 * Names the four sticker kinds the app distinguishes between.
 */
package app.brush2

enum class StickerType {
    STICKER, DECORATION, EMOJI, IMAGE
}
