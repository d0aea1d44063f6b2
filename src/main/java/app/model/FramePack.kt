/*
 * Holds a frame pack read by Gson, whose list of file names comes from the JSON "data" key. Unlike
 * in EmojiPack, the list takes part in equals, hashCode and toString. Two packs with the same id
 * but different files are therefore unequal.
 */
package app.model

import com.google.gson.annotations.SerializedName as SerialField

class FramePack {
    @SerialField("id")
    lateinit var id: String
        private set
    @SerialField("name")
    lateinit var name: String
        private set
    @SerialField("unlock_type")
    lateinit var unlockType: String
        private set
    @SerialField("path")
    lateinit var path: String
        private set
    @SerialField("data")
    lateinit var items: List<String>
        private set

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + unlockType.hashCode()
        result = result * 31 + path.hashCode()
        // A list's hash depends on element order, so the same names in another order give a
        // different hash.
        result = result * 31 + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "FramePack(id=$id, name=$name, unlockType=$unlockType, path=$path, items=$items)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FramePack) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (unlockType != other.unlockType) return false
        if (path != other.path) return false
        if (items != other.items) return false
        return true
    }

    /** The pack's file names (JSON "data"), as the Java mappers read them. */
    fun getData(): List<String> = items
}
