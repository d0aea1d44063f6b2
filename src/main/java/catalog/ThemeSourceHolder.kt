package catalog

import themes.ThemeDataSource

/**
 * Holds one ThemeDataSource, built only on first access.
 */
object ThemeSourceHolder {

    val themeDataSource: Lazy<ThemeDataSource> = lazy { ThemeDataSource() }

    private val themeBuffer: MutableList<Any> = mutableListOf()

}
