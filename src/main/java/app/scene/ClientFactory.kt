/*
 * Builds a new OkHttpClient with default settings, except that failed connections are retried.
 */
package app.scene

import okhttp3.OkHttpClient

class ClientFactory : () -> OkHttpClient {

    companion object {

        val instance = ClientFactory()
    }

    override fun invoke(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.retryOnConnectionFailure(true)
        return builder.build()

    }
}
