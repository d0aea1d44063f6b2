/*
 * Collects the distinct, non-empty event names of every trigger in every campaign of a received
 * cf.e_2, and hands that set to the handler's trigger listener.
 */
package app.effects;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

public final class ContextualTriggersConsumer implements po.b_2 {
    public final CanShowAdsReferenceB handler;

    public ContextualTriggersConsumer(CanShowAdsReferenceB canShowAdsReferenceB) {
        this.handler = canShowAdsReferenceB;
    }

    @Override
    public final void accept(Object obj) {
        CanShowAdsReferenceB canShowAdsReferenceB = this.handler;
        cf.e_2 response = (cf.e_2) obj;
        Objects.requireNonNull(canShowAdsReferenceB);
        // The HashSet drops duplicates, so a name used by several triggers appears once.
        HashSet hashSet = new HashSet();
        Iterator<bf.b_2> it = response.x().iterator();
        while (it.hasNext()) {
            Iterator<wd.g_2> it2 = it.next().A().iterator();
            while (it2.hasNext()) {
                wd.g_2 trigger = it2.next();
                if (!TextUtils.isEmpty(trigger.u().v())) {
                    hashSet.add(trigger.u().v());
                }
            }
        }
        // A set of 51 or more distinct names trips the warning.
        if (hashSet.size() > 50) {
            b1.k_2.j("Too many contextual triggers defined - limiting to 50");
        }
        b1.k_2.h("Updating contextual triggers for the following analytics events: " + hashSet);
        // The set is handed over as built, including when it is empty.
        canShowAdsReferenceB.triggerListener.setTriggers(hashSet);
    }
}
