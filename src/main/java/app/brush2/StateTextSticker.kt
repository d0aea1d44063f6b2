/*
 * Holds the editable state of one text sticker in a data class that Gson reads and writes under
 * fixed JSON keys. Every constructor parameter has a default, so the class gets a no-argument
 * constructor, and keys missing from the JSON keep those defaults. Equality and hashing are
 * written by hand so that the nine-float matrix counts by its content. Both methods walk the same
 * fields, so a new property must be added to each.
 */
package app.brush2

import app.util.display.DisplayDimensions

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys match the property names, so renaming a property keeps the stored JSON
 * key only if its annotation string stays the same.
 */
data class StateTextSticker(
    @SerializedName("text") var text: String = "",
    @SerializedName("alignment") var alignment: TextAlignment = TextAlignment.ALIGN_CENTER,
    @SerializedName("fontPath") var fontPath: String = "file:///android_asset/fonts/fetridge.ttf",
    @SerializedName("stateColor") var stateColor: Background = Background.SolidColor(),
    @SerializedName("stateTextEffect") var stateTextEffect: TextEffect = TextEffect.NoTextEffect,
    @SerializedName("resizeWidth") var resizeWidth: Int = 0,
    @SerializedName("resizeHeight") var resizeHeight: Int = 0,
    @SerializedName("textSize") var textSize: Float = DisplayDimensions.titleTextSize,
    @SerializedName("lineSpacing") var lineSpacing: Float = 0f,
    @SerializedName("letterSpacing") var letterSpacing: Float = 0f,
    @SerializedName("borderColor") var borderColor: Int = 0,
    @SerializedName("borderFillInnerEnabled") var borderFillInnerEnabled: Boolean = true,
    @SerializedName("borderSize") var borderSize: Float = 0f,
    @SerializedName("opacity") var opacity: Int = 255,
    @SerializedName("matrixArray") val matrixArray: FloatArray = FloatArray(9),
    @SerializedName("layerPosition") var layerPosition: Int = 0,
    @SerializedName("isFlippedHorizontally") var isFlippedHorizontally: Boolean = false,
    @SerializedName("isFlippedVertically") var isFlippedVertically: Boolean = false,
    @SerializedName("curve") var curve: Float = 0f,
    @SerializedName("styles") var styles: List<TextStyle> = emptyList(),
    @SerializedName("stateBackground") var stateBackground: StateTextBackground = StateTextBackground(),
    @SerializedName("isLocked") var isLocked: Boolean = false,
    @SerializedName("isVisible") var isVisible: Boolean = true
) {
    // Returns the placeholder prompt when text is empty or only whitespace, for example "  ", and
    // leaves the stored text as it is.
    fun displayText() = if (text.isBlank()) "Double tap to edit text" else text

    // The matrix is compared and hashed by content, not by reference
    override fun equals(other: Any?): Boolean {
        // The same reference is equal at once, which skips the field-by-field checks.
        if (this === other) return true
        // A null other gives a null class, which never matches, so null and objects of any other
        // type are unequal.
        if (javaClass != other?.javaClass) return false

        // This smart cast follows the class check, so the field reads below need no further casts.
        other as StateTextSticker

        if (text != other.text) return false
        if (alignment != other.alignment) return false
        if (fontPath != other.fontPath) return false
        if (stateColor != other.stateColor) return false
        if (stateTextEffect != other.stateTextEffect) return false
        if (resizeWidth != other.resizeWidth) return false
        if (resizeHeight != other.resizeHeight) return false
        if (textSize != other.textSize) return false
        if (lineSpacing != other.lineSpacing) return false
        if (letterSpacing != other.letterSpacing) return false
        if (borderColor != other.borderColor) return false
        if (borderFillInnerEnabled != other.borderFillInnerEnabled) return false
        if (borderSize != other.borderSize) return false
        if (opacity != other.opacity) return false
        if (!matrixArray.contentEquals(other.matrixArray)) return false
        if (layerPosition != other.layerPosition) return false
        if (isFlippedHorizontally != other.isFlippedHorizontally) return false
        if (isFlippedVertically != other.isFlippedVertically) return false
        if (curve != other.curve) return false
        // List equality depends on order, so the same styles in a different order make two
        // stickers unequal.
        if (styles != other.styles) return false
        if (stateBackground != other.stateBackground) return false
        if (isLocked != other.isLocked) return false
        return isVisible == other.isVisible
    }

    // Folds every field that equals compares into one Int using the multiply-by-31 pattern, so
    // equal stickers get equal hashes. The product wraps silently on Int overflow.
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + fontPath.hashCode()
        result = 31 * result + stateColor.hashCode()
        result = 31 * result + stateTextEffect.hashCode()
        // Int fields are added as their own value; for example, a resizeWidth of 100 adds 100
        // after the multiply by 31.
        result = 31 * result + resizeWidth
        result = 31 * result + resizeHeight
        result = 31 * result + textSize.hashCode()
        result = 31 * result + lineSpacing.hashCode()
        result = 31 * result + letterSpacing.hashCode()
        result = 31 * result + borderColor
        result = 31 * result + borderFillInnerEnabled.hashCode()
        result = 31 * result + borderSize.hashCode()
        result = 31 * result + opacity
        // The content hash matches the content comparison in equals, so two stickers with the same
        // matrix values hash alike.
        result = 31 * result + matrixArray.contentHashCode()
        result = 31 * result + layerPosition
        result = 31 * result + isFlippedHorizontally.hashCode()
        result = 31 * result + isFlippedVertically.hashCode()
        result = 31 * result + curve.hashCode()
        result = 31 * result + styles.hashCode()
        result = 31 * result + stateBackground.hashCode()
        result = 31 * result + isLocked.hashCode()
        result = 31 * result + isVisible.hashCode()
        return result
    }
}
