package app.font

import app.model.FontResponse
import binding.AppContextHolder
import callbacks.FileCache
import java.io.File
import java.util.concurrent.TimeUnit
import lo.r_2
import ui.ApiProvider
import ze.a_2

class FontStoreCache(
    val storeId: Int
) : FileCache<FontResponse>(
    prefKey = "prefCacheFontStore_%s".format(storeId),
    duration = CACHE_DURATION,
    file = File(
        AppContextHolder.context.filesDir,
        "fontStore_%d.json".format(storeId)
    ),
    typeToken = object : a_2<FontResponse?>() {}.b
) {
    override fun fetch(): r_2<FontResponse> =
        ApiProvider.getApi().getFontStore(storeId)

    companion object {
        @JvmField
        val CACHE_DURATION: Long = TimeUnit.DAYS.toMillis(2L)
    }
}
