// Stand-in for Google Play Billing (can't be used here): the listener of purchase flow results.
package com.android.billingclient.api;

import java.util.List;

/** Receives a purchase flow's result; purchases is null when none were made. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
