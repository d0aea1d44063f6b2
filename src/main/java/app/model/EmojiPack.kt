/*
 * Holds one emoji pack filled in by Gson. Code outside the class can read id, name, icon and
 * relativePath but cannot assign them.
 */
package app.model

import com.google.gson.annotations.SerializedName as SerialField

class EmojiPack {
    @SerialField("id")
    lateinit var id: String
        private set
    @SerialField("name")
    lateinit var name: String
        private set
    @SerialField("icon")
    lateinit var icon: String
        private set
    @SerialField("relativePath")
    lateinit var relativePath: String
        private set
    /**
     * items has no serialized name and keeps a public setter. It is left out of equals, hashCode
     * and toString, so packs that differ only in items compare equal. Reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var items: List<String>

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + icon.hashCode()
        result = result * 31 + relativePath.hashCode()
        return result
    }

    override fun toString(): String {
        return "EmojiPack(id=$id, name=$name, icon=$icon, relativePath=$relativePath)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmojiPack) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (relativePath != other.relativePath) return false
        return true
    }
}
