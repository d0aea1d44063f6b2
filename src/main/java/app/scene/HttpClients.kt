/*
 * Shares a Retrofit map and one OkHttpClient, built on first access.
 */
package app.scene

import okhttp3.OkHttpClient

object HttpClients {

    val cache: MutableMap<String?, retrofit2.Retrofit> = LinkedHashMap()

    val client: Lazy<OkHttpClient> = lazy(ClientFactory.instance)

}
