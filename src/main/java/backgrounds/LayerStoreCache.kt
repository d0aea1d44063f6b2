package backgrounds

import app.model.LayerPack
import binding.AppContextHolder
import callbacks.BaseCache
import java.io.File
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Single
import ui.ApiProvider

/**
 * File-backed cache of layer packs in layersStore.json, expiring after 2 days (172800000 ms).
 */
class LayerStoreCache :
    BaseCache<List<LayerPack>>(
        preferenceName = "prefCacheLayerStore",
        cacheDuration = TimeUnit.DAYS.toMillis(2),
        cacheFile = File(AppContextHolder.context.filesDir, "layersStore.json"),
        type = LayerListType().type
    ) {

    /**
     * Fetches fresh packs from the API when the cache is missing or expired; a failed fetch falls
     * back to the packs bundled with the app (BackgroundLayersLoader.LOAD).
     */
    override fun fetch(): Single<List<LayerPack>> {
        return ApiProvider.getApi().getBackgroundLayers()
            .onErrorReturn { @Suppress("UNCHECKED_CAST") (BackgroundLayersLoader.LOAD.apply(it) as List<LayerPack>) }
    }

    companion object {
        private const val version = 0
    }
}
