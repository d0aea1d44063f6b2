/*
 * Holds an optional network request and an optional cached response; either may be null.
 */
package app.httpcache

import okhttp3.Request
import okhttp3.Response

internal class CacheCandidate
    constructor(
            val networkRequest: Request?,
            val cachedResponse: Response?
    )
