/*
 * Groups quotes under a title as read from JSON, and the list equality delegates to Quote.equals.
 */
package app.model

import com.google.gson.annotations.SerializedName as SerialField

class QuoteCategory(
    @SerialField("title")
    val title: String,
    @SerialField("items")
    val items: List<Quote>
) {
    override fun toString(): String {
        return "QuoteCategory(title=$title, items=$items)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuoteCategory) return false
        if (title != other.title) return false
        // Items are compared one by one in order, so the same quotes in a different order make two
        // categories unequal.
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }
}
