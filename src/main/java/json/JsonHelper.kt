package json

import com.google.gson.Gson

/**
 * The one Gson the ad code parses remote-config JSON with.
 */
object JsonHelper {
    val gson = Gson()
}
