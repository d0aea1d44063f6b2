// Stand-in for Google Play Billing (can't be used here): a purchase, made only by a test.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

/** A completed purchase of one in-app product; the stand-in has no acknowledge call, so it counts as acknowledged. */
public final class Purchase {
    /** Purchase states. */
    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String productId;

    Purchase(String productId) {
        this.productId = productId;
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(Collections.singletonList(productId));
    }

    /**
     * Always PURCHASED here; the library's Purchase reads the state from its purchase JSON and can
     * give PENDING.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return true;
    }
}
