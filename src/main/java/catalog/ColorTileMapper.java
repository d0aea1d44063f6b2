/*
 * Maps palette colours to FitBorderColorItem rows, one per colour in input order.
 * FeaturedColorsLoader builds a new instance on each call and appends the result after its two
 * fixed entries.
 */
package catalog;

import checks.NonNullChecks;
import collections.CollectionUtils;
import app.functional.Function;
import ui.items.FitBorderColorItem;
import app.model.ColorData;

import java.util.ArrayList;
import java.util.List;

public final class ColorTileMapper implements Function {

    @Override
    public final Object apply(Object obj) {
        Iterable<ColorData> colorList = (List) obj;
        NonNullChecks.checkNotNullParameter(colorList, "list");

        // Capacity hint from collectionSizeOrDefault with 10 as the default.
        ArrayList<FitBorderColorItem> colorItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(colorList, 10));
        for (ColorData colorData: colorList) {
            NonNullChecks.checkNotNullParameter(colorData, "colorData");
            colorItems.add(new FitBorderColorItem(colorData));
        }
        return colorItems;
    }

    public ColorTileMapper() {
    }
}
