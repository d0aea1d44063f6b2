/*
 * Wraps each Effect.EffectAdjust from an input list in a FilterAdjustItem and returns them in a
 * new ArrayList, keeping input order.
 */
package catalog;

import app.functional.Function;
import app.media2.AdjustMapper;
import app.model.Effect;
import collections.CollectionUtils;
import checks.NonNullChecks;
import ui.items.FilterAdjustItem;

import java.util.ArrayList;
import java.util.List;

public final class WrapItemsMapper implements Function {
    public final AdjustMapper mapper;
    @Override
    public final Object apply(Object obj){
        List it = (List) obj;
        NonNullChecks.checkNotNullParameter(mapper, "$mapper");
        NonNullChecks.checkNotNullParameter(it, "list");
        // The result is pre-sized from the input via CollectionUtils.sizeOrDefault, with 10 as the
        // fallback capacity.
        ArrayList mapped = new ArrayList(CollectionUtils.sizeOrDefault(it, 10));
        for (Effect.EffectAdjust item : (Iterable<Effect.EffectAdjust>) it) {
            NonNullChecks.checkNotNullParameter(item, "item");
            mapped.add(new FilterAdjustItem(item));
        }
        return mapped;
    }

    public WrapItemsMapper(AdjustMapper mapper) {
        this.mapper = mapper;
    }
}
