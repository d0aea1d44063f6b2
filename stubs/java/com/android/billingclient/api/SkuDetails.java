// Stand-in for Google Play Billing (can't be used here): a product's details as the store lists them.
package com.android.billingclient.api;

import org.json.JSONObject;

/** A product's details, read from the store's JSON (productId, type, price, packageName). */
public final class SkuDetails {
    public final JSONObject json;

    SkuDetails(JSONObject json) {
        this.json = json;
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getPackageName() {
        return json.optString("packageName");
    }
}
