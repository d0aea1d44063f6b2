/*
 * Holds one shared default Gson; fromJson returns an untyped result that callers must cast.
 */
package json

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The one Gson the ad code parses remote-config JSON with.
 */
object JsonHelper {
    val gson = Gson()

    fun fromJson(json: String, type: Type): Any? = gson.fromJson(json, type)
}
