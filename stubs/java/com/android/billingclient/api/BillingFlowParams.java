// Stand-in for Google Play Billing (can't be used here): the parameters of a purchase flow.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.FixedList;

import java.util.ArrayList;

/** What a purchase flow buys and for whom; the app's inlined flow code fills the fields. */
public final class BillingFlowParams {
    public boolean hasPackageName;
    public String accountId;
    public String profileId;
    public SubscriptionUpdateParams updateParams;
    public ArrayList<SkuDetails> skuDetailsList;
    public boolean personalizedOffer;
    public FixedList productEntries;

    /** The subscription a flow replaces, if any. */
    public static final class SubscriptionUpdateParams {
        public String oldPurchaseToken;
        public int prorationMode;
    }

    /** A product of a flow by ProductDetails; the app buys by SkuDetails and lists none. */
    public static final class ProductDetailsParams {
    }
}
