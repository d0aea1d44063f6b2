/*
 * Builds the disk cache key from the prefix and the uri. Keys for non-network uris also include
 * the file's modification time, so an edited local file gets a new cache entry.
 */
package app.transform

import android.webkit.URLUtil
import com.bumptech.glide.load.Key
import java.io.File
import java.security.MessageDigest

/**

 * Glide cache key for a uri; local files also include their last modification time.

 */

class UriCacheKey(

    val uri: String?,

    private val prefixCacheKey: String

) : Key {

    constructor(uri: String?) : this(uri, "")

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

        val uniqueKey = when {

            // Every null or empty uri hashes the same empty string, whatever the prefix.
            uri.isNullOrEmpty() -> ""

            URLUtil.isNetworkUrl(uri) -> {

                "${prefixCacheKey}$uri"

            }

            else -> {

                // File.lastModified returns 0 when the path cannot be found, so the key then stays
                // constant.
                val file = File(uri.replace("file:///", ""))

                "${prefixCacheKey}${uri}_${file.lastModified()}"

            }

        }

        messageDigest.update(uniqueKey.toByteArray(Charsets.UTF_8))

    }

}
