// Stand-in for Google Play Billing (can't be used here): the listener of purchases query results.
package com.android.billingclient.api;

import java.util.List;

/** Receives the answer of a purchases query. */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases);
}
