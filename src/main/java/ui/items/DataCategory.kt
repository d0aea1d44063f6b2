/*
 * Value holder that pairs a frame pack with its unlock tiers and frame items, compared by all
 * three fields.
 */
package ui.items

import app.editor.Tier
import app.model.FramePack

class DataCategory(val data: FramePack, var unlockType: List<Tier>, val items: List<FrameItem>) {
    override fun toString(): String {
        return "DataCategory(data=${data}, unlockType=${unlockType}, items=$items)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataCategory) return false

        if (data != other.data) return false
        if (unlockType != other.unlockType) return false
        if (items != other.items) return false

        return true
    }

    /**
     * Combines the hashes as 31 × (31 × hash(data) + hash(unlockType)) + hash(items). Because
     * unlockType is a var, reassigning it changes both equality and hash, so an instance already
     * stored in a hash set or map would no longer be found.
     */
    override fun hashCode(): Int {
        var result = data.hashCode()
        result = 31 * result + unlockType.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }
}
