/*
 * Holds one quote read by Gson, with a category, a source and its content. Category and content
 * can be read outside the class. Source is private and is seen only through equality, hashing and
 * toString.
 */
package app.model

import com.google.gson.annotations.SerializedName as SerialField

class Quote {
    @SerialField("category")
    lateinit var category: String
        private set
    @SerialField("source")
    private lateinit var source: String
    @SerialField("content")
    lateinit var content: String
        private set

    override fun hashCode(): Int {
        var result = category.hashCode()
        result = result * 31 + source.hashCode()
        result = result * 31 + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "Quote(category=$category, source=$source, content=$content)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Quote) return false
        if (category != other.category) return false
        if (source != other.source) return false
        if (content != other.content) return false
        return true
    }
}
