/*
 * Hands out an AssetApi for the current server root, building a Retrofit with Gson conversion and
 * RxJava3 call adapters only when HttpClients.cache holds none for that base URL.
 */
package ui

import app.scene.HttpClients
import com.google.gson.Gson
import net.ellazo.AssetApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.config.ServerRoot
import binding.AppContextHolder
import java.util.Objects

object ApiProvider {

    // Built on each call from the server root setting in force (the Retrofit per base URL is cached below).
    private fun apiLazy() = run {
        val gson = Gson()
        val converterFactory = GsonConverterFactory.create(gson)

        // The root is read again on each call, so a changed root gives a new base URL, with its
        // own cached Retrofit, on the next getApi.
        val BASE_URL = ServerRoot.get(AppContextHolder.context) + "api/"

        // cache check
        val cache = HttpClients.cache

        val retrofit = cache[BASE_URL] ?: run {

            val builder = Retrofit.Builder()
            builder.baseUrl(BASE_URL)
            builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            builder.addConverterFactory(converterFactory)
            // Fails with "client == null" when the shared client's value is null.
            builder.client(Objects.requireNonNull(HttpClients.client.value, "client == null"))
            builder.build().also {
                cache[BASE_URL] = it
            }
        }

        retrofit.create(AssetApi::class.java)
    }

    fun getApi(): AssetApi =
        apiLazy()
}
