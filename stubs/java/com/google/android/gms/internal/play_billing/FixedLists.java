// Stand-in for Google Play Billing's internal immutable list (can't be used here): the lists a flow starts from.
package com.google.android.gms.internal.play_billing;

/** Shared FixedList values. */
public final class FixedLists {
    /** The empty list: a flow by SkuDetails has no product entries. */
    public static final FixedList DEFAULT_LIST = new FixedList();

    private FixedLists() {}
}
