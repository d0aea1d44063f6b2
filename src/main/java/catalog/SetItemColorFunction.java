/*
 * Finds the first EffectGlitch in a list whose type name, resolved by
 * ColorResolver.adjustEffectName, equals targetId, and sets that effect's adjust progress to
 * colorValue. The list element is changed in place, and Unit is returned whether or not a match
 * was found.
 */
package catalog;

import app.effects.ColorResolver;
import io.reactivex.rxjava3.functions.Function;
import app.model.Effect;
import kotlin.Unit;
import checks.NonNullChecks;

import java.util.Iterator;
import java.util.List;

public final class SetItemColorFunction implements Function {
    /**
     * The progress value written to the matching effect.
     */
    public final int colorValue;
    /**
     * The name compared with each effect's resolved type name.
     */
    public final String targetId;

    @Override
    public final Object apply(Object obj){
        List list = (List) obj;
        int value = colorValue;
        String name = targetId;
        NonNullChecks.checkNotNullParameter(name, "$id");
        NonNullChecks.checkNotNullParameter(list, "list");
        Effect.EffectGlitch targetadjustitem = null;
        Iterator colorit = list.iterator();
        while (true) {
            if (!colorit.hasNext()) {
                break;
            }
            Object obj1 = colorit.next();
            // The search stops at the first match, so any later effects with the same name stay
            // unchanged.
            if (NonNullChecks.areEqual(ColorResolver.adjustEffectName(((Effect.EffectGlitch) obj1).type), name)) {
                targetadjustitem = (Effect.EffectGlitch) obj1;
                break;
            }
        }
        // No match, including an empty list, leaves every effect unchanged.
        if (targetadjustitem == null) {
            return Unit.INSTANCE;
        }
        targetadjustitem.setAdjustProgress(value);
        return Unit.INSTANCE;
    }

    public SetItemColorFunction(int colorValue, String targetId) {
        this.colorValue = colorValue;
        this.targetId = targetId;
    }
}
