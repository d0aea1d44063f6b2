package app.media2

/**
 * Stands in for Kotlin's list builders (kotlin.collections' listOf) under the name the editor's
 * code calls them by, for its Java callers too.
 */
object ListFactory {
    @JvmStatic
    fun <T> listOf(element: T): List<T> = java.util.Collections.singletonList(element)

    @JvmStatic
    fun <T> singletonList(element: T): List<T> = listOf(element)
}
