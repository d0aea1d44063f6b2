/*
 * Pairs a color int with a start-end span; toString prints them as Info: start-end (color).
 */
package app.brush2

import com.google.gson.annotations.SerializedName as FieldName

data class ColorRange(
    @FieldName("startInclusive") val start: Int,
    @FieldName("endExclusive") val end: Int,
    @FieldName("color") val color: Int,
) {

    override fun toString(): String {
        return "Info: $start-$end ($color)"
    }
}
