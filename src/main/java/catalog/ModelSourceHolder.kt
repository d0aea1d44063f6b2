/*
 * Holds a FontListSource created on first access and a shared buffer.
 */
package catalog

import app.fonts.source.FontListSource

object ModelSourceHolder {

    @JvmField
    val modelDataSource: Lazy<FontListSource> = lazy { FontListSource() }

    @JvmField
    val modelBuffer: ArrayList<Any> = ArrayList()

}
