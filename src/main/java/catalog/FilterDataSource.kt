package catalog

import app.model.AssetItem
import binding.AppContextHolder
import java.util.concurrent.Callable

/**
 * The shape cut-out screen's shapes: the images of the app's "shape_cutout" asset folder, as
 * android_asset URIs (none when the folder is missing). Same listing as app.shape.ShapeCutoutLoader,
 * which is not in the build.
 */
object FilterDataSource : Callable<List<AssetItem>> {
    override fun call(): List<AssetItem> =
        (AppContextHolder.context.assets.list("shape_cutout") ?: emptyArray())
            .map { AssetItem("file:///android_asset/shape_cutout/$it") }
}
