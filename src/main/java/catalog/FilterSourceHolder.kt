/*
 * Holds a shared buffer and lazy access to the ShapeCutoutLoader singleton.
 */
package catalog

object FilterSourceHolder {

    @JvmField val filterBuffer: ArrayList<Any> = ArrayList()

    @JvmField val filterDataSource: Lazy<app.shape.ShapeCutoutLoader> = lazy { app.shape.ShapeCutoutLoader.INSTANCE }

}
