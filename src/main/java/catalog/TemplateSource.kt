package catalog

import app.model.AssetItem
import app.model.ColorGradient

/**
 * Wraps the template item and category loaders as lo.r_2 sources.
 */
object TemplateSource {

    private val templateBuffer: MutableList<Any> = mutableListOf()

    fun getTemplateItems(): lo.r_2<List<AssetItem>> {
        return lo.r_2.i(TemplateItemsLoader)
    }

    fun getTemplateCategories(): lo.r_2<List<ColorGradient>> {
        return lo.r_2.i(TemplateCategoriesLoader)
    }

    private val templateCache: MutableList<Any> = mutableListOf()
}
