package app.scene

/**
 * The cache key is the text, not the key passed to the superclass.
 */
class StringKeyItem(key: String, private val text: String) : loader.LoadSource(
        key, loader.SourceOptions.DEFAULT
) {
    override fun cacheKey(): String {
        return text
    }
}
