/*
 * Holds a FilterListSource created on first access and a shared buffer.
 */
package catalog

import app.data.filter.FilterListSource

object BrushSourceHolder {

    @JvmField val brushDataSource: Lazy<FilterListSource> =
        lazy { FilterListSource() }

    @JvmField val brushBuffer: ArrayList<Any> = ArrayList()

}
