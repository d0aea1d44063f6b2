/*
 * Turns a list of ColorGradient values into a new ArrayList of GradientColorItem entries, one per
 * element, in the same order.
 */
package catalog;

import app.functional.Function;
import app.model.ColorGradient;
import checks.NonNullChecks;
import ui.items.GradientColorItem;
import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class ColorItemMapper implements Function {

    @Override
    public final Object apply(Object obj){
        List it = (List) obj;
        NonNullChecks.checkNotNullParameter(it, "list");
        // The capacity is taken from the input via CollectionUtils.sizeOrDefault, with 10 as the
        // fallback.
        ArrayList mapped = new ArrayList(CollectionUtils.sizeOrDefault(it, 10));
        for (ColorGradient colorData : (Iterable<ColorGradient>) it) {
            NonNullChecks.checkNotNullParameter(colorData, "colorData");
            mapped.add(new GradientColorItem(colorData));
        }
        return mapped;
    }

    public ColorItemMapper() {
    }

}
