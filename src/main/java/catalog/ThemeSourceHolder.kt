/*
 * Holds a ThemeDataSource created on first access and a shared buffer.
 */
package catalog

import themes.ThemeDataSource

object ThemeSourceHolder {

    @JvmField val themeDataSource: Lazy<ThemeDataSource> = lazy { ThemeDataSource() }

    @JvmField val themeBuffer: ArrayList<Any> = ArrayList()

}
