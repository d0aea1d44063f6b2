package app.font

import app.model.AssetFontInfo
import loaders.DataLoader
import lo.r_2

/**
 * The fonts come from DefaultFontsSource, wrapped by r_2.i, not from a network call.
 */
class DefaultFontsLoader : DataLoader<List<AssetFontInfo>>(2) {
    override fun load(): r_2<List<AssetFontInfo>> =
        r_2.i(DefaultFontsSource)
}
