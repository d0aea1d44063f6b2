package app.transform

import app.util.FileUtils
import s4.e_2
import java.io.File
import java.security.MessageDigest

/**

 * Glide cache key for a uri; local files also include their last modification time.

 */

class UriCacheKey(

    val uri: String?,

    private val prefixCacheKey: String

) : e_2 {

    constructor(uri: String?) : this(uri, "")

    override fun a(messageDigest: MessageDigest) {

        val uniqueKey = when {

            // Null and empty uris produce the same key and share an entry.
            uri.isNullOrEmpty() -> ""

            FileUtils.isUrl(uri) -> {

                "${prefixCacheKey}$uri"

            }

            else -> {

                val file = File(uri.replace("file:///", ""))

                "${prefixCacheKey}${uri}_${file.lastModified()}"

            }

        }

        messageDigest.update(uniqueKey.toByteArray(Charsets.UTF_8))

    }

}
