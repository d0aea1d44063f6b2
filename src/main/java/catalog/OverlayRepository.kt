/*
 * Both getters wrap a loader in a cold Single and keep only the list elements of the expected
 * type, dropping any others without error. Neither getter touches the caches or the lazy data
 * source.
 */
package catalog

import io.reactivex.rxjava3.core.Single
import app.font.DefaultFontsLoader
import app.model.AssetFontInfo
import app.model.FileItem

/**
 * Gives overlay items and groups as Single sources built from their loaders.
 */
object OverlayRepository {

    @JvmField val overlayItemCache: ArrayList<Any> = ArrayList()

    @JvmField val overlayDataSource: Lazy<DefaultFontsLoader> =
        lazy { DefaultFontsLoader() }

    fun getOverlayItems(flag: Boolean): Single<List<FileItem>> {
        // The flag goes straight to ImportedFontsLoader. A non-list result fails the cast, and the
        // Single then emits an error.
        return Single.fromCallable(ImportedFontsLoader(flag)).map { (it as List<*>).filterIsInstance<FileItem>() }
    }

    fun getOverlayGroups(): Single<List<AssetFontInfo>> {
        return Single.fromCallable(LocalDataLoader.INSTANCE).map { (it as List<*>).filterIsInstance<AssetFontInfo>() }
    }

    @JvmField val overlayCache: ArrayList<Any> =
        ArrayList()
}
