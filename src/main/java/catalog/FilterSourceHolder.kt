package catalog

import filters.FilterDataSource

/**
 * Holds one FilterDataSource, built only on first access.
 */
object FilterSourceHolder {

    private val filterBuffer: MutableList<Any> = mutableListOf()

    val filterDataSource: Lazy<FilterDataSource> = lazy { FilterDataSource() }

}
