/*
 * Converts a list of ColorData into a new ArrayList of BorderColorItem2 entries, one per colour,
 * in the same order as the input.
 */
package catalog;

import app.functional.Function;
import app.model.ColorData;
import checks.NonNullChecks;
import ui.items.BorderColorItem2;
import mappers.BackgroundMapper;
import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class ColorSwatchMapper implements Function {
    public final BackgroundMapper mapper;
    @Override
    public final Object apply(Object obj){
        List it = (List) obj;
        NonNullChecks.checkNotNullParameter(mapper, "$mapper");
        NonNullChecks.checkNotNullParameter(it, "list");
        // The result is pre-sized from the input via CollectionUtils.sizeOrDefault, with 10 as the
        // fallback capacity.
        ArrayList mapped = new ArrayList(CollectionUtils.sizeOrDefault(it, 10));
        for (ColorData colorData : (Iterable<ColorData>) it) {
            NonNullChecks.checkNotNullParameter(colorData, "colorData");
            mapped.add(new BorderColorItem2(colorData));
        }
        return mapped;
    }

    public ColorSwatchMapper(BackgroundMapper mapper) {
        this.mapper = mapper;
    }
}
