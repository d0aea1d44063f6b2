// Stand-in for Google Play Billing (can't be used here): the buy-intent call with extra parameters.
package com.android.billingclient.api;

import android.os.Bundle;

/** A BuyIntentCall that also carries the flow's extras, which the local store does not need. */
public final class ExtraParamsBuyIntentCall extends BuyIntentCall {
    public ExtraParamsBuyIntentCall(BillingClient client, int apiVersion, String sku, String skuType,
            BillingFlowParams params, Bundle extras) {
        super(client, sku, skuType);
    }
}
