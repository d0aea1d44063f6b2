// Stand-in for Google Play Billing (can't be used here): the products a details query asks for.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Product ids and their type, for BillingClient.querySkuDetailsAsync. */
public final class SkuDetailsParams {
    private final List<String> skusList;
    private final String skuType;

    private SkuDetailsParams(List<String> skusList, String skuType) {
        this.skusList = skusList;
        this.skuType = skuType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<String> getSkusList() {
        return skusList;
    }

    public String getSkuType() {
        return skuType;
    }

    /** Builds the params; both the ids and the type are required. */
    public static final class Builder {
        private List<String> skusList;
        private String skuType;

        public Builder setSkusList(List<String> skusList) {
            this.skusList = new ArrayList<>(skusList);
            return this;
        }

        public Builder setType(String type) {
            skuType = type;
            return this;
        }

        public SkuDetailsParams build() {
            if (skusList == null || skuType == null) {
                throw new IllegalArgumentException("Products and their type must be set.");
            }
            return new SkuDetailsParams(skusList, skuType);
        }
    }
}
