/*
 * Runs one cache-aware step of an OkHttp interceptor chain. It reads the request's cache control
 * to decide whether the network may be used, and returns a built 504 when only-if-cached leaves
 * nothing to serve. Otherwise it passes the request down the chain and tags the network response
 * with its cache and network parts. When a stored response exists and the server answers 304,
 * combine merges both header sets, using HeaderPolicy to separate content fields and hop-by-hop
 * fields.
 */
package app.httpcache

import a.a_2
import java.io.IOException
import java.net.HttpURLConnection.HTTP_NOT_MODIFIED
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.closeQuietly
import okhttp3.internal.connection.RealCall
import okhttp3.internal.http.RealInterceptorChain

internal class CacheInterceptor : Interceptor {
    companion object {
        /**
         * A single shared instance is enough because its methods keep no state and depend only on
         * the field name passed in.
         */
        private val headerPolicy: HeaderPolicy = HeaderPolicy()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Throws ClassCastException when given any chain other than RealInterceptorChain.
        val realChain: RealInterceptorChain = chain as RealInterceptorChain
        val call: RealCall = realChain.call() as RealCall
        val now: Long = System.currentTimeMillis()
        val request: Request = realChain.request()
        // The candidate starts with the incoming request as the network request and with no cached
        // response.
        var cs = CacheCandidate(request, null)
        var cache: Response? = null
        // only-if-cached forbids the network, so the network request is dropped; with no cached
        // response either, the next check returns 504.
        if (request.cacheControl.onlyIfCached) {
            cs = CacheCandidate(null, null)
        }
        val networkRequest: Request? = cs.networkRequest
        cache = cs.cachedResponse
        call is RealCall
        if (networkRequest == null && cache == null) {

            // sentRequestAtMillis of -1 shows that no request went out; the response carries no
            // body.
            return Response.Builder()
                    .request(realChain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(504)
                    .message("Unsatisfiable Request (only-if-cached)")
                    .sentRequestAtMillis(-1)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build()
        }
        if (networkRequest == null) {
            return cache!!.newBuilder()
                    .cacheResponse(a_2.r(cache))
                    .build()
        }
        // Hands the request to the rest of the chain; an IOException thrown there reaches the
        // caller unchanged.
        val networkResponse: Response = realChain.proceed(networkRequest)
        if (cache != null) {
            // A 304 means the stored body is still valid, so the response keeps the cached body
            // but takes the merged headers and the network timings.
            if (networkResponse.code == HTTP_NOT_MODIFIED) {
                val response: Response =
                        cache
                                .newBuilder()
                                .headers(
                                        combine(
                                                cache.headers,
                                                networkResponse.headers
                                        )
                                )
                                .sentRequestAtMillis(
                                        networkResponse
                                                .sentRequestAtMillis
                                )
                                .receivedResponseAtMillis(
                                        networkResponse
                                                .receivedResponseAtMillis
                                )
                                .cacheResponse(a_2.r(cache))
                                .networkResponse(a_2.r(networkResponse))
                                .build()
                // The 304 body carries no content, but it must still be closed to release the
                // connection.
                networkResponse.body?.close()
                // No cache is attached, so recording the conditional hit fails here.
                throw NullPointerException()
            } else {
                // Any other status replaces the stored response, so its body is closed and errors
                // from closing are ignored.
                cache.body?.closeQuietly()
            }
        }
        // The network body is kept; the cache part is set only when a stored response existed.
        val response: Response =
                networkResponse.newBuilder()
                        .cacheResponse(if (cache != null) a_2.r(cache) else null)
                        .networkResponse(a_2.r(networkResponse))
                        .build()
        return response
    }

    /**
     * Cached fields come first, except 1xx Warning values and end-to-end non-content fields that
     * the network also sent; the network's end-to-end non-content fields follow. Example: cached
     * Content-Type text/html, ETag a and Connection close, plus network ETag b, gives Content-Type
     * text/html, Connection close, ETag b.
     */
    private fun combine(
            cachedHeaders: Headers,
            networkHeaders: Headers
    ): Headers {
        val result: Headers.Builder = Headers.Builder()
        var i: Int = 0
        val size: Int = cachedHeaders.size
        while (i < size) {
            val fieldName: String = cachedHeaders.name(i)
            val value: String = cachedHeaders.value(i)
            if ("Warning".equals(
                            fieldName,
                            true
                    ) && value.startsWith("1")
            ) {
                i++
                continue
            }
            // Content fields always come from the cache because a 304 has no body of its own.
            // Hop-by-hop fields and fields the network omitted are also kept from the cache.
            if (headerPolicy.isContentHeader(fieldName)
                    || !headerPolicy.isEndToEnd(
                            fieldName
                    )
                    || networkHeaders[fieldName] == null
            ) {
                // addUnsafeNonAscii accepts values with non-ASCII characters, which add would
                // reject.
                result.addUnsafeNonAscii(fieldName, value)
            }
            i++
        }
        i = 0
        val size4: Int = networkHeaders.size
        while (i < size4) {
            val fieldName: String = networkHeaders.name(i)
            // Network copies of content and hop-by-hop fields are skipped, so those fields can
            // come only from the cached side.
            if (!headerPolicy.isContentHeader(fieldName)
                    && headerPolicy.isEndToEnd(fieldName)
            ) {
                result.addUnsafeNonAscii(
                        fieldName,
                        networkHeaders.value(i)
                )
            }
            i++
        }
        return result.build()
    }

    internal class HeaderPolicy {
        fun isContentHeader(fieldName: String): Boolean {
            // Names are compared ignoring case, so content-length and Content-Length match alike.
            return "Content-Length".equals(
                    fieldName,
                    true
            ) || "Content-Encoding".equals(
                    fieldName,
                    true
            ) || "Content-Type".equals(
                    fieldName,
                    true
            )
        }

        fun isEndToEnd(fieldName: String): Boolean {
            // Returns false for the eight hop-by-hop names listed, matched ignoring case, and true
            // for every other name.
            return !"Connection".equals(
                    fieldName,
                    true
            ) && !"Keep-Alive".equals(
                    fieldName,
                    true
            ) && !"Proxy-Authenticate".equals(
                    fieldName,
                    true
            ) && !"Proxy-Authorization".equals(
                    fieldName,
                    true
            ) && !"TE".equals(
                    fieldName,
                    true
            ) && !"Trailers".equals(
                    fieldName,
                    true
            ) && !"Transfer-Encoding".equals(
                    fieldName,
                    true
            ) && !"Upgrade".equals(
                    fieldName,
                    true
            )
        }
    }

}
