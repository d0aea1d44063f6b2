package ui

import com.google.gson.Gson
import ze.a_2
import java.lang.reflect.Type

object JsonParser {

    private val gsonLazy = lazy { Gson() }

    fun <T> fromJson(data: String, type: Type): T {
        // The type token carries the full generic type, so parameterised types such as lists parse
        // into their element type.
        return gsonLazy.value.c(data, a_2<T>(type))
    }
}
