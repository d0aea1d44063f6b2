package catalog

/**
 * Holds one FilterDataSource, built only on first access.
 */
object FilterSourceHolder {

    @JvmField val filterBuffer: ArrayList<Any> = ArrayList()

    @JvmField val filterDataSource: Lazy<FilterDataSource> = lazy { FilterDataSource }

}
