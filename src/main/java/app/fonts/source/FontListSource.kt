package app.fonts.source

import app.model.AssetItem
import loader.AssetListLoader
import lo.r_2

/**
 * Passes 2 to the loader and serves its font list from AssetListProvider.
 */
class FontListSource : AssetListLoader(2) {
    override fun loadFonts(): r_2<List<AssetItem>> = r_2.i(AssetListProvider)
}
