/*
 * Holds the saved state of one sticker: its opacity, brush strokes, a nine-value transform matrix,
 * layer position, and flip, lock and visibility flags. Each field has a fixed JSON key. equals and
 * hashCode are written by hand so that the matrix array is compared by its values.
 */
package app.brush2

import com.google.gson.annotations.SerializedName as FieldKey

data class StateAlnoZaSticker(
    @FieldKey("opacity")
    var opacity: Int = 255,
    @FieldKey("brushData")
    var brushData: List<BrushStroke> = listOf(),
    @FieldKey("matrixArray")
    val matrixArray : FloatArray = FloatArray(9),
    @FieldKey("layerPosition")
    var layerPosition : Int = 0,
    //helping mirror
    @FieldKey("isFlippedHorizontally")
    var isFlippedHorizontally: Boolean = false,
    @FieldKey("isFlippedVertically")
    var isFlippedVertically: Boolean = false,
    @FieldKey("isLocked")
    var isLocked: Boolean = false,
    @FieldKey("isVisible")
    var isVisible: Boolean = true,
) {

    /**
     * A generated data-class equals would compare the FloatArray by identity, so two states with
     * equal matrix values in separate arrays would be unequal; contentEquals avoids that.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StateAlnoZaSticker

        if (opacity != other.opacity) return false
        if (brushData != other.brushData) return false
        if (!matrixArray.contentEquals(other.matrixArray)) return false
        if (layerPosition != other.layerPosition) return false
        if (isFlippedHorizontally != other.isFlippedHorizontally) return false
        if (isFlippedVertically != other.isFlippedVertically) return false
        if (isLocked != other.isLocked) return false
        return isVisible == other.isVisible
    }

    /**
     * Must agree with equals, so the array goes through contentHashCode; equal contents give equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = opacity
        result = 31 * result + brushData.hashCode()
        result = 31 * result + matrixArray.contentHashCode()
        result = 31 * result + layerPosition
        result = 31 * result + isFlippedHorizontally.hashCode()
        result = 31 * result + isFlippedVertically.hashCode()
        result = 31 * result + isLocked.hashCode()
        result = 31 * result + isVisible.hashCode()
        return result
    }
}
