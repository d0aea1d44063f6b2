/*
 * Lets an item report whether it matches a search query string.
 */
package adapter

interface Searchable {
    fun matchesQuery(query: String): Boolean
}
