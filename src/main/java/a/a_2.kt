/*
 * Returns null, or a response that already has no body, unchanged; any other response is rebuilt
 * through newBuilder with its body set to null.
 */
package a

import okhttp3.Response

/** Response helpers of the HTTP cache: a copy of a response without its body, to attach as a prior response. */
object a_2 {
    @JvmStatic
    fun r(response: Response?): Response? =
        if (response?.body != null) response.newBuilder().body(null).build() else response
}
