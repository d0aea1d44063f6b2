package backgrounds

import app.model.LayerPack
import binding.AppContextHolder
import callbacks.FileCache
import java.io.File
import java.util.concurrent.TimeUnit
import lo.r_2
import ui.ApiProvider

/**
 * File-backed cache of layer packs in layersStore.json, expiring after 2 days (172800000 ms).
 */
class LayerStoreCache :
    FileCache<List<LayerPack>>(
        keyName = "prefCacheLayerStore",
        expiredTimeDuration = TimeUnit.DAYS.toMillis(2),
        outputFile = File(AppContextHolder.context.filesDir, "layersStore.json"),
        type = LayerListType().b
    ) {

    /**
     * Fetches fresh packs from the API and maps them with BackgroundLayersLoader.mapper when the
     * cache is missing or expired.
     */
    override fun loadLayers(): r_2<List<LayerPack>> {
        return ApiProvider.api.service()
            .m(BackgroundLayersLoader.mapper)
    }

    companion object {
        private const val version = 0
    }
}
