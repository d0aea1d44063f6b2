/*
 * Wraps each AssetFontInfo in an input list as a FontAssetItem, labelled with the asset's own name
 * and carrying the asset, and returns them in a new ArrayList in input order.
 */
package catalog;

import app.functional.Function;
import app.mapping.ItemMapper;
import app.model.AssetFontInfo;
import collections.CollectionUtils;
import checks.NonNullChecks;
import ui.items.FontAssetItem;

import java.util.ArrayList;
import java.util.List;

public final class AssetItemMapper implements Function {
    public final ItemMapper mapper;
    @Override
    public final Object apply(Object obj){
        List it = (List) obj;
        NonNullChecks.checkNotNullParameter(mapper, "$mapper");
        NonNullChecks.checkNotNullParameter(it, "list");
        // The result is pre-sized from the input through CollectionUtils.sizeOrDefault, with 10 as
        // the fallback capacity; capacity affects only allocation, never the contents.
        ArrayList mapped = new ArrayList(CollectionUtils.sizeOrDefault(it, 10));
        for (AssetFontInfo assetItem : (Iterable<AssetFontInfo>) it) {
            NonNullChecks.checkNotNullParameter(assetItem, "assetItem");
            mapped.add(new FontAssetItem(assetItem.getName(), assetItem));
        }
        return mapped;
    }

    public AssetItemMapper(ItemMapper mapper) {
        this.mapper = mapper;
    }
}
