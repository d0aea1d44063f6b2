/*
 * Supplies the asset list by wrapping AssetListProvider in a Single callable.
 */
package app.fonts.source

import app.model.AssetItem
import loaders.DataLoader
import io.reactivex.rxjava3.core.Single

class FontListSource : DataLoader<List<AssetItem>>(2) {
    override fun load(): Single<List<AssetItem>> = Single.fromCallable(AssetListProvider)
}
