package catalog;

import app.functional.Function;
import app.model.ColorGradient;
import reflect.props.NonNullChecks;
import ui.items.GradientColorItem;
import mappers.BackgroundMapper;
import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class ColorItemMapper implements Function {
    public final BackgroundMapper mapper;

    @Override
    public final Object apply(Object obj){
        List it = (List) obj;
        NonNullChecks.checkNotNullParameter(mapper, "$mapper");
        NonNullChecks.checkNotNullParameter(it, "list");
        ArrayList mapped = new ArrayList(CollectionUtils.sizeOrDefault(it, 10));
        for (ColorGradient colorData : (Iterable<ColorGradient>) it) {
            NonNullChecks.checkNotNullParameter(colorData, "colorData");
            mapped.add(new GradientColorItem(colorData));
        }
        return mapped;
    }

    public ColorItemMapper(BackgroundMapper mapper) {
        this.mapper = mapper;
    }

}
