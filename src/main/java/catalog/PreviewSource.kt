/*
 * Holds one shared ArrayList; the field is fixed, but its contents can change.
 */
package catalog

object PreviewSource {

    @JvmField val previewBuffer: ArrayList<Any> =
        ArrayList()

}
