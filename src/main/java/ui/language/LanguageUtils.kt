/*
 * Maps a language id, which is the index into a fixed tag list, to its locale, its title in its
 * own language and its icon.
 */
package ui.language

import java.util.Locale
import timewarp.scan.video.timewarpscan.R

/**
 * The languages offered on the language screen, by id (the LanguageItem's data): the locale, its
 * name in its own language, and its flag icon.
 */
object LanguageUtils {
    private val tags = arrayOf("en", "es", "fr", "de", "pt")

    @JvmStatic
    val ids: List<Int> get() = tags.indices.toList()

    /**
     * Ids run from 0 to 4, and any other id throws ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    fun toLocale(id: Int): Locale = Locale.forLanguageTag(tags[id])

    /**
     * Example: id 1 gives es, whose name in its own language is español, titlecased to Español.
     */
    @JvmStatic
    fun title(id: Int): String = toLocale(id).let { it.getDisplayName(it).replaceFirstChar { c -> c.titlecase(it) } }

    @JvmStatic
    fun iconRes(id: Int) = R.drawable.ic_language_flag

    /** Id of [locale]'s language; the first language if it is not offered. */
    @JvmStatic
    fun idOf(locale: Locale) = tags.indexOf(locale.language).coerceAtLeast(0)
}
