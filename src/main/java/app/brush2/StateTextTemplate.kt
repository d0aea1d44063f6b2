/*
 * Holds the saved state of one template layer, including its seed, color, type and transform
 * fields, in a Gson-serialized data class whose JSON keys match the property names. All parameters
 * have defaults, so decoding falls back to them for any absent key. Equals and hashCode are
 * written by hand over the same thirteen fields so the matrix array counts by its content, and any
 * added property belongs in both.
 */
package app.brush2

import android.graphics.Color

import com.google.gson.annotations.SerializedName

data class StateTextTemplate(
    @SerializedName("text") var text: String = "",
    @SerializedName("seed") var seed: Long = 1,
    @SerializedName("color") var color: Int = Color.WHITE,
    @SerializedName("type") var type: String = "",
    @SerializedName("invert") var invert: Boolean = false,
    @SerializedName("alpha") var alpha: Int = 255,
    @SerializedName("isLocked") var isLocked: Boolean = false,
    @SerializedName("isVisible") var isVisible: Boolean = true,
    @SerializedName("matrixArray") val matrixArray: FloatArray = FloatArray(size = 9),
    @SerializedName("layerPosition") var layerPosition: Int = 0,
    @SerializedName("isFlippedHorizontally") var isFlippedHorizontally: Boolean = false,
    @SerializedName("isFlippedVertically") var isFlippedVertically: Boolean = false,
    @SerializedName("lineSpace") var lineSpace: Float = 0f
) {
    // The matrix is compared and hashed by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or an object of any other class fails here, so only StateTextTemplate instances
        // reach the field checks.
        if (javaClass != other?.javaClass) return false

        other as StateTextTemplate

        if (text != other.text) return false
        if (seed != other.seed) return false
        if (color != other.color) return false
        if (type != other.type) return false
        if (invert != other.invert) return false
        if (alpha != other.alpha) return false
        if (isLocked != other.isLocked) return false
        if (isVisible != other.isVisible) return false
        // The matrix defaults to nine zeros, so two default templates compare equal here even
        // though each holds its own array.
        if (!matrixArray.contentEquals(other.matrixArray)) return false
        if (layerPosition != other.layerPosition) return false
        if (isFlippedHorizontally != other.isFlippedHorizontally) return false
        if (isFlippedVertically != other.isFlippedVertically) return false
        return lineSpace == other.lineSpace
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Because seed is a Long, its hashCode folds both 32-bit halves into one Int before the
        // multiply.
        result = 31 * result + seed.hashCode()
        // Color is already an Int, such as the Color.WHITE default, so it is added as it is.
        result = 31 * result + color
        result = 31 * result + type.hashCode()
        result = 31 * result + invert.hashCode()
        result = 31 * result + alpha
        result = 31 * result + isLocked.hashCode()
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + matrixArray.contentHashCode()
        result = 31 * result + layerPosition
        result = 31 * result + isFlippedHorizontally.hashCode()
        result = 31 * result + isFlippedVertically.hashCode()
        result = 31 * result + lineSpace.hashCode()
        return result
    }
}
