package catalog

import app.fonts.TextTemplateType
import java.util.concurrent.Callable

/**
 * Process-wide singleton holding a private preview buffer.
 */
object PreviewSource : Callable<List<Any>> {

    private val previewBuffer: MutableList<Any> =
        mutableListOf()


    /** The template styles, in declaration order (the buffer is filled once). */
    override fun call(): List<Any> {
        if (previewBuffer.isEmpty()) previewBuffer.addAll(TextTemplateType.values())
        return previewBuffer
    }
}
