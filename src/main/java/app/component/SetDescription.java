/*
 * Builds a space-separated text of name/value pairs from two parts: a fixed part taken from the
 * set given at construction, and a live part read from the holder's target set each time describe
 * runs.
 */
package app.component;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class SetDescription implements Describable {
    public final String description;
    public final AdHolder holder;

    public SetDescription(Set<ComponentDescriptor> set, AdHolder adHolder) {
        this.description = join(set);
        this.holder = adHolder;
    }

    /**
     * Each entry becomes name/value, and entries are separated by single spaces with none
     * trailing. For example, entries (a,1) and (b,2) give "a/1 b/2", and an empty set gives an
     * empty string.
     */
    public static String join(Set<ComponentDescriptor> set) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<ComponentDescriptor> iterator = set.iterator();
        while (iterator.hasNext()) {
            ComponentDescriptor descriptor = iterator.next();
            stringBuilder.append(descriptor.getName());
            stringBuilder.append('/');
            stringBuilder.append(descriptor.getValue());
            if (iterator.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public final String describe() {
        Set<ComponentDescriptor> unmodifiableSet;
        Set<ComponentDescriptor> unmodifiableSet2;
        synchronized (this.holder.target) {
            // The unmodifiable wrapper is a view of the holder's set, not a copy of it.
            unmodifiableSet = Collections.unmodifiableSet((Set) this.holder.target);
        }
        // When the holder set is empty, the fixed part is returned alone, so no trailing space
        // appears.
        if (unmodifiableSet.isEmpty()) {
            return this.description;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.description);
        stringBuilder.append(' ');
        // Using synchronized here to fetch set for join
        synchronized (this.holder.target) {
             unmodifiableSet2 = Collections.unmodifiableSet((Set) this.holder.target);
        }
        stringBuilder.append(join(unmodifiableSet2));
        return stringBuilder.toString();
    }
}
