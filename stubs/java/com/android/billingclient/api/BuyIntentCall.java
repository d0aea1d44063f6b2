// Stand-in for Google Play Billing (can't be used here): the call asking the store for a buy intent.
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Asks the local store to sell a product. It sells every product, so it answers OK and remembers the
 * product for ProxyBillingActivity, which stands for the store's purchase screen.
 */
public class BuyIntentCall implements Callable<Bundle> {
    private final BillingClient client;
    private final String sku;

    public BuyIntentCall(BillingClient client, String sku, String skuType) {
        this.client = client;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        client.flowSku = sku;
        BillingClient.flowClient = client;
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.OK);
        return response;
    }
}
