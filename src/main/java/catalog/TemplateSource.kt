/*
 * Wraps two loader singletons in cold Singles that call them on each subscription. The casts to
 * typed Callables are unchecked, so wrong element types surface only when items are used.
 */
package catalog

import app.model.AssetItem
import app.model.ColorGradient
import io.reactivex.rxjava3.core.Single

object TemplateSource {

    @JvmField val templateBuffer: ArrayList<Any> = ArrayList()

    fun getTemplateItems(): Single<List<AssetItem>> {
        return Single.fromCallable(GradientAssetLoader.INSTANCE as java.util.concurrent.Callable<List<AssetItem>>)
    }

    fun getTemplateCategories(): Single<List<ColorGradient>> {
        return Single.fromCallable(GradientPresetLoader.INSTANCE as java.util.concurrent.Callable<List<ColorGradient>>)
    }

    @JvmField val templateCache: ArrayList<Any> = ArrayList()
}
