// Stand-in for Google Play Billing (can't be used here: no Play Store): a client of a local store that sells every product asked for and holds no purchase but those a test makes.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Billing client. Besides the public API it holds the connection members that the app's inlined
 * purchase-flow code reads (the library's BillingClientImpl). Listeners run on the calling thread.
 */
public final class BillingClient {
    /** Response codes of a BillingResult. */
    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ERROR = 6;
    }

    /** Product types. */
    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** Price text of every product the local store lists. */
    static final String PRICE = "US$4.99";

    /** In-app products bought by tests, by product id: the store account every client shares. */
    private static final Map<String, Purchase> PURCHASES = new LinkedHashMap<>();
    private static final Set<BillingClient> CONNECTED = new LinkedHashSet<>();
    /** The client whose purchase flow ProxyBillingActivity answers next. */
    static BillingClient flowClient;

    public final Context context;
    public final Handler callbackHandler = new Handler(Looper.getMainLooper());
    public final String libraryVersion = "5.1.0";
    public final boolean pendingPurchasesEnabled;
    public final boolean alternativeBillingEnabled = false;
    // The local store supports every feature the flow asks about.
    public final boolean subscriptionsSupported = true;
    public final boolean extraParamsSupported = true;
    public final boolean multiItemSupported = true;
    public final boolean productDetailsSupported = true;
    public final boolean apiVersion9Supported = true;
    public final boolean offerTokensSupported = true;
    public final boolean packageNameParamSupported = true;

    private final PurchasesUpdatedListener listener;
    private boolean ready;
    /** The product of the flow started last. */
    String flowSku;

    private BillingClient(Context context, PurchasesUpdatedListener listener, boolean pendingPurchasesEnabled) {
        this.context = context;
        this.listener = listener;
        this.pendingPurchasesEnabled = pendingPurchasesEnabled;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Connects at once: the local store is always there. */
    public void startConnection(BillingClientStateListener stateListener) {
        synchronized (PURCHASES) {
            CONNECTED.add(this);
        }
        ready = true;
        stateListener.onBillingSetupFinished(BillingStatuses.OK);
    }

    public void endConnection() {
        ready = false;
        synchronized (PURCHASES) {
            CONNECTED.remove(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /** Lists every asked product with the given type, the store's price and this app's package. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onSkuDetailsResponse(BillingStatuses.SERVICE_DISCONNECTED, null);
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.getSkusList()) {
                details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.getSkuType())
                        .put("price", PRICE).put("packageName", context.getPackageName())));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        responseListener.onSkuDetailsResponse(BillingStatuses.OK, details);
    }

    /** Answers the purchases tests made; none unless a test bought something, and no subscriptions. */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        if (!ready) {
            responseListener.onQueryPurchasesResponse(BillingStatuses.SERVICE_DISCONNECTED, new ArrayList<>());
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        if (SkuType.INAPP.equals(skuType)) {
            synchronized (PURCHASES) {
                purchases.addAll(PURCHASES.values());
            }
        }
        responseListener.onQueryPurchasesResponse(BillingStatuses.OK, purchases);
    }

    /** Reports a purchase flow that ended without purchases. */
    public void deliverResult(BillingResult result) {
        listener.onPurchasesUpdated(result, null);
    }

    /** Runs a call to the store; the local store answers at once, so this never times out. */
    public <T> Future<T> submit(Callable<T> call, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<T> task = new FutureTask<>(call);
        task.run();
        return task;
    }

    /** Answers the flow of {@link #flowSku}: its purchase if a test made it, else user cancelled. */
    void finishFlow() {
        Purchase purchase;
        synchronized (PURCHASES) {
            purchase = PURCHASES.get(flowSku);
        }
        if (purchase != null) {
            listener.onPurchasesUpdated(BillingStatuses.OK, Collections.singletonList(purchase));
        } else {
            listener.onPurchasesUpdated(BillingStatuses.USER_CANCELED, null);
        }
    }

    /**
     * For tests only: buys the in-app product, so that later queries answer it and every connected
     * client's purchase listener is told now. Nothing in the app calls this.
     */
    public static void completePurchaseForTest(String productId) {
        Purchase purchase = new Purchase(productId);
        List<BillingClient> clients;
        synchronized (PURCHASES) {
            PURCHASES.put(productId, purchase);
            clients = new ArrayList<>(CONNECTED);
        }
        for (BillingClient client : clients) {
            client.listener.onPurchasesUpdated(BillingStatuses.OK, Collections.singletonList(purchase));
        }
    }

    /** Builds a BillingClient; a purchases listener is required. */
    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null || listener == null) {
                throw new IllegalArgumentException("A context and a purchases listener are required.");
            }
            return new BillingClient(context, listener, pendingPurchasesEnabled);
        }
    }
}
