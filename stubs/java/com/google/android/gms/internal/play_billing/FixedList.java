// Stand-in for Google Play Billing's internal immutable list (can't be used here): a purchase flow's product entries.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

/** An unmodifiable list of the given items. */
public final class FixedList extends AbstractList<Object> {
    /** An iterator over no items. */
    public static final FixedListIterator DEFAULT_ITERATOR = new FixedListIterator(new FixedList(), 0);

    private final Object[] items;

    public FixedList(Object... items) {
        this.items = items.clone();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public FixedListIterator listIterator(int index) {
        return new FixedListIterator(this, index);
    }
}
