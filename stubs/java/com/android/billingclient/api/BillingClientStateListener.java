// Stand-in for Google Play Billing (can't be used here): the listener of connection state.
package com.android.billingclient.api;

/** Receives the client's connection state; the local store never disconnects. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
