/*
 * Immutable record of one list change, holding an integer operation code, a target position and a
 * source position, compared by value across all three fields.
 */
package app.diff

class ChangeNotification(
        val fromPosition: Int,
        val position: Int,
        val operation: Int
) {
    override fun toString(): String {
        return "Notification{" +
                "operation=" + operation +
                // only operation 4 carries a source position
                (if (operation == 4) ", fromPosition=$fromPosition" else "") +
                ", position=" + position +
                '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeNotification) return false
        if (fromPosition != other.fromPosition) return false
        if (position != other.position) return false
        return operation == other.operation
    }

    /**
     * Folds the fields in declaration order with multiplier 31, so equal notifications share a
     * hash; for example (1, 2, 3) gives 31*(31*1+2)+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = fromPosition
        result = 31 * result + position
        result = 31 * result + operation
        return result
    }
}
