/*
 * On first use, fills ListRegistry's shared preview list with one EffectNormal for each int that
 * v0.a returns, then returns that list. Later calls find it non-empty and return it unchanged.
 */
package catalog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.Effect;

public final class DefaultFilterLoader implements Callable<List> {

    public static final DefaultFilterLoader INSTANCE = new DefaultFilterLoader();

    @Override
    public List call() {
        // The cast requires getPreview to return an ArrayList, which is filled in place, so every
        // caller sees the same items.
        final ArrayList source = (ArrayList) ListRegistry.INSTANCE.getPreview();
        // the shared cache is filled only once
        if (source.isEmpty()) {
            final int[] filterResIds = androidx.appcompat.widget.v0.a();
            final List list = new ArrayList<>(filterResIds.length);
            for (final int resId : filterResIds) {
                list.add(new Effect.EffectNormal(resId));
            }
            source.addAll(list);
        }
        return ListRegistry.INSTANCE.getPreview();
    }
}
