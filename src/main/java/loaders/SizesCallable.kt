/*
 * Maps every ResolutionPreset constant, in declaration order, to one ExportSizeItem. Each call
 * builds a fresh list, and INSTANCE is a static field for Java callers.
 */
package loaders

import app.editor.ResolutionPreset
import ui.items.ExportSizeItem
import java.util.concurrent.Callable

/** The export size dialog's preset rows: one per ResolutionPreset, in its order (Auto first). */
internal class SizesCallable private constructor() : Callable<List<ExportSizeItem>> {
    override fun call(): List<ExportSizeItem> = ResolutionPreset.values().map { ExportSizeItem(it) }

    companion object {
        @JvmField
        val INSTANCE = SizesCallable()
    }
}
