/*
 * Fills the shared filter list from ListRegistry once with one EffectGlitch per value from
 * ColorResolver.newEffectArray, then returns that registry list. Later calls find the list
 * non-empty and return it unchanged.
 */
package catalog;

import app.effects.ColorResolver;
import app.model.Effect;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ColorItemsLoader implements Callable {
    public static final ColorItemsLoader INSTANCE = new ColorItemsLoader();

    @Override
    public final Object call() {
        // The registry's list is changed in place, so the fill persists for every later caller of
        // getFilter.
        ArrayList list = (ArrayList) ListRegistry.INSTANCE.getFilter();
        if (list.isEmpty()) {
            int[] colorEffects = ColorResolver.newEffectArray();
            int ints_size = colorEffects.length;
            List<Effect.EffectGlitch> glitchList = new ArrayList<>(ints_size);
            for (int i : colorEffects) {
                // Every glitch effect is built with the same fixed second argument, 70.
                Effect.EffectGlitch eg = new Effect.EffectGlitch(i, 70);
                glitchList.add(eg);
            }
            list.addAll(glitchList);
        }
        return ListRegistry.INSTANCE.getFilter();
    }

}
