package catalog

import app.font.DefaultFontsLoader
import app.model.AssetFontInfo
import app.model.FileItem

/**
 * Gives overlay items and groups as lo.r_2 sources built from their loaders.
 */
object OverlayRepository {

    val overlayItemCache: MutableList<Any> = mutableListOf()

    private val overlayDataSource: Lazy<DefaultFontsLoader> =
        lazy { DefaultFontsLoader() }

    /**
     * The flag is passed through unchanged to OverlayItemsLoader.
     */
    fun getOverlayItems(flag: Boolean): lo.r_2<List<FileItem>> {
        return lo.r_2.i(OverlayItemsLoader(flag))
    }

    fun getOverlayGroups(): lo.r_2<List<AssetFontInfo>> {
        return lo.r_2.i(OverlayGroupsLoader)
    }

    private val overlayCache: MutableList<Any> =
        mutableListOf()
}
