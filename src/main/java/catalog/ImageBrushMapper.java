/*
 * Wraps each AssetItem of an input list in a GradientImageItem and returns them in a new
 * ArrayList, keeping input order.
 */
package catalog;

import app.functional.Function;
import app.model.AssetItem;
import ui.items.GradientImageItem;
import checks.NonNullChecks;
import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class ImageBrushMapper implements Function {
    @Override
    public final Object apply(Object obj){
        List it = (List) obj;
        NonNullChecks.checkNotNullParameter(it, "list");
        // The result is pre-sized from the input via CollectionUtils.sizeOrDefault, with 10 as the
        // fallback capacity.
        ArrayList mapped = new ArrayList(CollectionUtils.sizeOrDefault(it, 10));
        for (AssetItem assetItem : (Iterable<AssetItem>) it) {
            NonNullChecks.checkNotNullParameter(assetItem, "assetItem");
            mapped.add(new GradientImageItem(assetItem));
        }
        return mapped;
    }

    public ImageBrushMapper() {
    }
}
