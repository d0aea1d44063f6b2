package app.font

import io.reactivex.rxjava3.core.Single
import app.model.AssetFontInfo
import loaders.DataLoader

/**
 * The fonts come from LocalFontsLoader, wrapped by Single.fromCallable, not from a network call.
 */
class DefaultFontsLoader : DataLoader<List<AssetFontInfo>>(2) {
    override fun load(): Single<List<AssetFontInfo>> =
        Single.fromCallable(LocalFontsLoader.INSTANCE).map { @Suppress("UNCHECKED_CAST") (it as List<AssetFontInfo>) }
}
