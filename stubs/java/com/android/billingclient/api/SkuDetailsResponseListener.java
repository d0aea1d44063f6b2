// Stand-in for Google Play Billing (can't be used here): the listener of product details query results.
package com.android.billingclient.api;

import java.util.List;

/** Receives the answer of a product details query. */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult result, List<SkuDetails> details);
}
