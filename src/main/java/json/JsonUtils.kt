/*
 * Thin wrappers over JsonHelper.gson: fromJson reads text as the given Type, and toJson writes any
 * value, including null, as JSON.
 */
package json

import java.lang.reflect.Type

/**
 * Gson reads and writes of the app's cached JSON (file caches, remote config values), on
 * JsonHelper's Gson.
 */
object JsonUtils {

    /** Parses [json] as [type]; null for an empty text. */
    fun <T> fromJson(json: String, type: Type): T? = JsonHelper.gson.fromJson<T>(json, type)

    fun toJson(value: Any?): String = JsonHelper.gson.toJson(value)
}
