package catalog

import app.fonts.source.FontListSource

/**
 * Holds one FontListSource, built only on first access.
 */
object ModelSourceHolder {

    val modelDataSource: Lazy<FontListSource> = lazy { FontListSource() }

    private val modelBuffer: MutableList<Any> = mutableListOf()

}
