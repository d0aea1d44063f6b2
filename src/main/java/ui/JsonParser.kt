/*
 * Parses JSON into a value of any reflected Type, such as a generic list, through one Gson made on
 * first use.
 */
package ui

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object JsonParser {

    private val gsonLazy = lazy { Gson() }

    /** The shared Gson. */
    val gson: Gson get() = gsonLazy.value

    fun <T> fromJson(data: String, type: Type): T {
        return gsonLazy.value.fromJson(data, TypeToken.get(type)) as T
    }
}
