package catalog

/**
 * Process-wide singleton holding a private preview buffer.
 */
object PreviewSource {

    private val previewBuffer: MutableList<Any> =
        mutableListOf()

}
