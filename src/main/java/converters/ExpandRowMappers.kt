package converters

import app.mapping.PremiumItemMapper
import app.model.AssetItem
import app.model.DecorationItem
import app.model.DecorationsPack
import app.model.FileItem
import catalog.PathLoader
import io.reactivex.rxjava3.functions.Function
import java.io.File
import ui.items.ExpandFontLocalItem
import ui.items.ExpandGradientImageItem
import ui.items.PhotoEvent
import ui.items.PhotoItem

/*
 * Row mappers of the expand dialog's item list (catalog.ExpandOrBackgroundTask): each turns a loaded list into the
 * dialog's rows, in order. The task passes its premium evaluator and a variant id; each mapper has that one variant.
 */

/** Gradient images (assets/gradients) -> the dialog's gradient image rows. */
class TemplateItemMapper(mapper: PremiumItemMapper, kind: Int) : Function<List<AssetItem>, List<ExpandGradientImageItem>> {
    override fun apply(list: List<AssetItem>) = list.map { ExpandGradientImageItem(it) }
}

/** Imported font files -> the dialog's local font rows, named like the font list names them (file name w/o extension). */
internal class OverlayItemMapper(mapper: PremiumItemMapper, kind: Int) : Function<List<FileItem>, List<ExpandFontLocalItem>> {
    override fun apply(list: List<FileItem>) = list.map { ExpandFontLocalItem(File(it.filePath).nameWithoutExtension, it) }
}

/** A pack's decorations -> the dialog's decoration rows, with the decorations screen's tiers (PathLoader: free size, unlock). */
internal class DecorationItemMapper(mapper: PremiumItemMapper, private val pack: DecorationsPack, kind: Int) :
    Function<List<DecorationItem>, List<PhotoEvent>> {
    override fun apply(list: List<DecorationItem>) =
        (PathLoader(pack).apply(list) as List<*>).filterIsInstance<PhotoItem>().map { PhotoEvent(PhotoEvent.Data(it.decorations, it.data)) }
}
