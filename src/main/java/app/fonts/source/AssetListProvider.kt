package app.fonts.source

import app.model.AssetItem
import binding.AppContextHolder
import java.util.concurrent.Callable

/**
 * The hand-draw screen's texture images the app ships: every file in the assets folder `brushes`
 * (CHOSEN folder name: the app's assets are not in the project), as file:///android_asset/ URIs.
 */
object AssetListProvider : Callable<List<AssetItem>> {
    private const val FOLDER = "brushes"

    override fun call(): List<AssetItem> =
        (AppContextHolder.context.assets.list(FOLDER) ?: emptyArray()).sorted()
            .map { AssetItem("file:///android_asset/$FOLDER/$it") }
}
