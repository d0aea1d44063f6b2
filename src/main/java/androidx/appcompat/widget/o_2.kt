/*
 * Fills %s placeholders in order under Guava's lenientFormat: extra arguments are appended in
 * brackets, missing ones leave %s as is, and a null template becomes "null".
 */
package androidx.appcompat.widget

import com.google.common.base.Strings

/**
 * The app's message formatting helper that the shrinker moved into this package: fills each %s
 * of a template with the next argument (Guava's lenient format, as Preconditions messages use).
 */
object o_2 {
    @JvmStatic
    fun c(template: String?, vararg args: Any?): String = Strings.lenientFormat(template, *args)
}
