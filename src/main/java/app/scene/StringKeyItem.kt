/*
 * Makes Glide cache and look up this URL under text, not key.
 */
package app.scene

class StringKeyItem(key: String, private val text: String) : com.bumptech.glide.load.model.GlideUrl(
        key, com.bumptech.glide.load.model.Headers.DEFAULT
) {
    override fun getCacheKey(): String {
        return text
    }
}
