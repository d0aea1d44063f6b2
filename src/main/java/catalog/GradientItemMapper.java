/*
 * Maps asset items to GradientImageItem2 rows, one per asset, in input order. GradientListLoader
 * applies it to template items, so these rows come first in its combined list.
 */
package catalog;

import checks.NonNullChecks;
import collections.CollectionUtils;
import app.functional.Function;
import ui.items.GradientImageItem2;
import app.model.AssetItem;

import java.util.ArrayList;
import java.util.List;

public final class GradientItemMapper implements Function {

    @Override
    public final Object apply(Object obj) {
        Iterable<AssetItem> assetItemList = (List) obj;
        NonNullChecks.checkNotNullParameter(assetItemList, "list");

        // Capacity comes from collectionSizeOrDefault with 10 as the default.
        ArrayList<GradientImageItem2> imageItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(assetItemList, 10));
        for (AssetItem assetItem: assetItemList) {
            NonNullChecks.checkNotNullParameter(assetItem, "item");
            imageItems.add(new GradientImageItem2(assetItem));
        }
        return imageItems;
    }

    public GradientItemMapper() {
    }
}
