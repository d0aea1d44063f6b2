package ui

import app.scene.HttpClients
import com.google.gson.Gson
import net.ellazo.AssetApi
import qr.z_2
import rr.f_2
import sr.a_2
import java.util.Objects

object ApiProvider {

    private val apiLazy = lazy {
        val gson = Gson()
        val converterFactory = a_2(gson)

        val BASE_URL = "http://api.example:1113/"

        // cache check
        val cache = HttpClients.cache

        // The Retrofit instance is shared per base URL through the cache, so a second lookup
        // reuses the one built first instead of building another.
        val retrofit = cache[BASE_URL] ?: run {

            val builder = z_2.b_2()
            builder.a(BASE_URL)
            builder.e.add(f_2())
            builder.d.add(converterFactory)
            // Building fails here if the shared HTTP client has not been created yet.
            builder.b = Objects.requireNonNull(HttpClients.client.value, "client == null")
            builder.b().also {
                cache[BASE_URL] = it
            }
        }

        retrofit.b(AssetApi::class.java)
    }

    val api: AssetApi
        get() = apiLazy.value
}
