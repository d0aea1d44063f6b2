// Stand-in for Google Mobile Ads (not served here): listener for the revenue an ad earns; never called, as no ad fills.
package com.google.android.gms.ads;

/** Told the value of a paid ad event. */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
