/*
 * Holds a pair of width and height values whose type is always WIDTH. Equality compares the floats
 * with compareTo, which matches Float.hashCode, so NaN equals NaN while 0.0 and -0.0 differ. Both
 * values are var, so changing one changes the hash of an instance already stored in a hash set or
 * map.
 */
package app.sizing

class SizeInputData(
    var widthValue: Float,
    var heightValue: Float,
) {
    val type = SizeType.WIDTH

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = result * 31 + widthValue.hashCode()
        result = result * 31 + heightValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "SizeInputData(type=$type, widthValue=$widthValue, heightValue=$heightValue)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SizeInputData) {
            return false
        }
        return type == other.type &&
            widthValue.compareTo(other.widthValue) == 0 &&
            heightValue.compareTo(other.heightValue) == 0
    }
}
