/*
 * Fills ListRegistry.thirdList once with one EffectAdjust per AdjustType, each starting at that
 * type's own default value, and returns that shared list on every call.
 */
package catalog;

import app.effect.AdjustType;
import app.model.Effect;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class EnumItemsLoader implements Callable {
    public static final EnumItemsLoader INSTANCE = new EnumItemsLoader();

    @Override
    public final Object call() {
        ArrayList list = ListRegistry.thirdList;
        // Filling happens only when the list is empty. Later calls return the same instance,
        // including any changes callers have made to its effects.
        if (list.isEmpty()) {
            AdjustType[] values = AdjustType.values();
            int values_size = values.length;
            List<Effect.EffectAdjust> adjustList = new ArrayList<>(values_size);
            for (AdjustType adjustType : values) {
                // Each adjustment starts from its type's getDefaultValue, not from a shared
                // constant.
                Effect.EffectAdjust ea = new Effect.EffectAdjust(adjustType, adjustType.getDefaultValue());
                adjustList.add(ea);
            }
            list.addAll(adjustList);
        }
        return ListRegistry.thirdList;
    }

}
