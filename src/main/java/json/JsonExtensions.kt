package json

import java.lang.reflect.Type

/** Parses [json] as [type] with the app's Gson; blank input gives null. */
fun <T> fromJson(json: String, type: Type): T = JsonHelper.gson.fromJson(json, type)
