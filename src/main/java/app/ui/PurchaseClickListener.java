/*
 * Handles two actions, chosen by the type code. Type 0 closes the premium dialog without its
 * dismiss notification and starts a Google Play purchase of the one-time premium product. Any
 * other type switches the scan screen to video mode. The purchase path reads cached SkuDetails
 * from IapClient, validates them, fills a BillingFlowParams and then runs the billing client's
 * launch steps in place: capability checks, an extras bundle, a buy-intent call bounded by 5000
 * ms, and starting ProxyBillingActivity with the returned PendingIntent. When the details or the
 * client are missing, or the result code is not 0, a toast is shown instead.
 */
package app.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.purchase.PurchaseManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingStatuses;
import com.android.billingclient.api.BuyIntentCall;
import com.android.billingclient.api.ExtraParamsBuyIntentCall;
import com.android.billingclient.api.BillingFlowParams;

import com.google.android.gms.internal.play_billing.BillingUtils;
import com.google.android.gms.internal.play_billing.FixedList;
import com.google.android.gms.internal.play_billing.FixedListIterator;
import com.google.android.gms.internal.play_billing.FixedLists;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import app.iap.IapClient;
import app.iap.IapHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import model.MediaType;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import timewarp.scan.video.timewarpscan.ui.feature.scan.ScanFragment;
import timewarp.scan.video.timewarpscan.ui.feature.scan.ScanViewModel;

public final class PurchaseClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 runs the premium purchase, and every other value switches the scan screen
     * to video.
     */
    public final int type;
    public final Fragment fragment;

    public PurchaseClickListener( Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PremiumFragment premiumFragment = (PremiumFragment) this.fragment;
                int i = PremiumFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(premiumFragment, "this$0");
                // Turned off before dismissing, so this close does not send the dialog's dismiss
                // notification.
                premiumFragment.setNotifyDismiss(false);
                premiumFragment.dismiss();
                PurchaseManager purchaseManager = PurchaseManager.INSTANCE;
                // The activity is kept for the rest of the click: its intent supplies the proxy
                // package extra, and it starts the billing activity.
                Activity requireActivity = premiumFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                IapHelper iapHelper = PurchaseManager.iapHelper;
                // PurchaseManager.iapHelper is a late-initialized property, so reading it before
                // it has been set throws instead of continuing with null.
                if (iapHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("iapHelper");
                    throw null;
                }
                // If the premium product is already owned, the branch just returns: no billing
                // flow and no toast.
                if (!iapHelper.isPurchased("timewarp.scan.video.timewarpscan.onetime.premium")) {
                    IapClient iapClient = IapClient.INSTANCE;
                    // Installs PurchaseManager's callback on IapClient before the flow starts, so
                    // that it is in place before any purchase result arrives.
                    IapClient.purchaseCallback = PurchaseManager.INSTANCE.getPurchaseCallback();

                    // Details are cached per product id in LiveData; if there is no entry for the
                    // id, or its value is still null, launched stays false and the toast path
                    // runs.
                    LiveData liveData = (MutableLiveData) IapClient.skuDetailsLiveData.get("timewarp.scan.video.timewarpscan.onetime.premium");
                    // Becomes true only when the launch block ends with a result whose response
                    // code is 0; every other path leaves it false.
                    boolean launched = false;
                    if (liveData != null) {
                        SkuDetails skuDetails = (SkuDetails) liveData.getValue();
                        if (skuDetails != null) {
                            // Build the purchase parameters and launch the billing flow for the premium item
                            ArrayList skuList = new ArrayList<>();
                            // The list holds exactly the one premium item, so the
                            // size-greater-than-one checks below are skipped for this click.
                            skuList.add(skuDetails);
                            boolean hasSkus = !skuList.isEmpty();
                            if (!hasSkus) {
                                throw new IllegalArgumentException("Details of the products must be provided.");
                            }
                            if (!hasSkus) {
                                throw null;
                            }
                            // Each item must be non-null; the contains check covers the whole list
                            // before any item is dereferenced.
                            if (skuList.contains(null)) {
                                throw new IllegalArgumentException("SKU cannot be null.");
                            }
                            // For several items, every item must share the first item's type and
                            // package name, unless either side is a play_pass_subs item, which is
                            // exempt from both checks.
                            if (skuList.size() > 1) {
                                SkuDetails firstDetails = (SkuDetails) skuList.get(0);
                                String firstType = firstDetails.getType();
                                int size = skuList.size();
                                for (int index = 0; index < size; index++) {
                                    SkuDetails otherDetails = (SkuDetails) skuList.get(index);
                                    if (!firstType.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs")
                                            && !firstType.equals(otherDetails.getType())) {
                                        throw new IllegalArgumentException("SKUs should have the same type.");
                                    }
                                }
                                String firstPackage = firstDetails.getPackageName();
                                int packageCheckSize = skuList.size();
                                for (int index = 0; index < packageCheckSize; index++) {
                                    SkuDetails otherDetails = (SkuDetails) skuList.get(index);
                                    if (!firstType.equals("play_pass_subs") && !otherDetails.getType().equals("play_pass_subs")
                                            && !firstPackage.equals(otherDetails.getPackageName())) {
                                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                                    }
                                }
                            }
                            BillingFlowParams params = new BillingFlowParams();
                            // True whenever the first item has a non-empty package name; this
                            // counts as an extra parameter in the capability check further down.
                            params.hasPackageName = hasSkus && !((SkuDetails) skuList.get(0)).getPackageName().isEmpty();
                            params.accountId = null;
                            params.profileId = null;
                            // Both old-purchase and external-transaction inputs are null here:
                            // TextUtils.isEmpty(null) is true, so hasOldSku is !(true && true),
                            // which is false, hasExternalId is false, and the exception below is
                            // not thrown.
                            boolean hasOldSku = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                            boolean hasExternalId = !TextUtils.isEmpty(null);
                            if (hasOldSku && hasExternalId) {
                                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                            }
                            BillingFlowParams.SubscriptionUpdateParams updateParams = new BillingFlowParams.SubscriptionUpdateParams();
                            updateParams.oldPurchaseToken = null;
                            // A proration mode of 0 means no subscription replacement; a non-zero
                            // value would require extra-params support and would add a
                            // prorationMode key to the extras.
                            updateParams.prorationMode = 0;
                            params.updateParams = updateParams;
                            params.skuDetailsList = new ArrayList<>(skuList);
                            params.personalizedOffer = false;
                            FixedListIterator defaultIterator = FixedList.DEFAULT_ITERATOR;
                            params.productEntries = FixedLists.DEFAULT_LIST;
                            // With no billing client, the launch block is skipped, launched stays
                            // false and the user sees the toast.
                            BillingClient billingClient = IapClient.billingClient;
                            if (billingClient != null) {
                                BillingResult result;
                                // Labeled block: each failure assigns result, hands it to
                                // deliverResult and breaks out, so result is always set when
                                // control reaches the launched check.
                                launch:
                                {
                                    // A client that is not ready fails at once with
                                    // SERVICE_DISCONNECTED; no reconnect is tried here.
                                    if (!billingClient.isReady()) {
                                        result = BillingStatuses.SERVICE_DISCONNECTED;
                                        billingClient.deliverResult(result);
                                    } else {
                                        ArrayList skuDetailsList = new ArrayList<>();
                                        skuDetailsList.addAll(params.skuDetailsList);
                                        FixedList productEntries = params.productEntries;
                                        Iterator iterator = skuDetailsList.iterator();
                                        // The first item drives the request: its sku id and type
                                        // are the arguments of the buy-intent call, and any
                                        // further items travel only in the extras.
                                        SkuDetails firstSku = (SkuDetails) (iterator.hasNext() ? iterator.next() : null);
                                        FixedListIterator entryIterator = (FixedListIterator) productEntries.listIterator(0);
                                        BillingFlowParams.ProductDetailsParams firstEntry = (BillingFlowParams.ProductDetailsParams) (entryIterator.hasNext() ? entryIterator.next() : null);
                                        if (firstSku == null) {
                                            Objects.requireNonNull(firstEntry);
                                            throw null;
                                        }
                                        String sku = firstSku.getSku();
                                        String skuType = firstSku.getType();
                                        // Capability checks run in a fixed order and the first
                                        // failure wins: subscriptions, then extra params, then
                                        // multi-item, then product details; each logs a warning
                                        // and delivers its own status.
                                        if (skuType.equals("subs") && !billingClient.subscriptionsSupported) {
                                            BillingUtils.warn("BillingClient", "Current client doesn't support subscriptions.");
                                            result = BillingStatuses.SUBSCRIPTIONS_UNSUPPORTED;
                                            billingClient.deliverResult(result);
                                        } else if (!(params.accountId == null && params.profileId == null
                                                && params.updateParams.prorationMode == 0 && !params.hasPackageName
                                                && !params.personalizedOffer) && !billingClient.extraParamsSupported) {
                                            BillingUtils.warn("BillingClient", "Current client doesn't support extra params for buy intent.");
                                            result = BillingStatuses.EXTRA_PARAMS_UNSUPPORTED;
                                            billingClient.deliverResult(result);
                                        } else if (skuDetailsList.size() > 1 && !billingClient.multiItemSupported) {
                                            BillingUtils.warn("BillingClient", "Current client doesn't support multi-item purchases.");
                                            result = BillingStatuses.MULTI_ITEM_UNSUPPORTED;
                                            billingClient.deliverResult(result);
                                        } else if (!productEntries.isEmpty() && !billingClient.productDetailsSupported) {
                                            BillingUtils.warn("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                            result = BillingStatuses.PRODUCT_DETAILS_UNSUPPORTED;
                                            billingClient.deliverResult(result);
                                        } else {
                                            Future future;
                                            // Clients that support extra params get a full extras
                                            // bundle and a versioned call; the others get a plain
                                            // BuyIntentCall with only the sku and its type.
                                            if (billingClient.extraParamsSupported) {
                                                boolean apiVersion9Supported = billingClient.apiVersion9Supported;
                                                boolean pendingPurchasesEnabled = billingClient.pendingPurchasesEnabled;
                                                boolean alternativeBillingEnabled = billingClient.alternativeBillingEnabled;
                                                String libraryVersion = billingClient.libraryVersion;
                                                int configValue = BillingUtils.CONFIG_VALUE;
                                                Bundle extras = new Bundle();
                                                // The library version key is always sent; every
                                                // other key below is added only when its value is
                                                // present or its flag is set.
                                                extras.putString("playBillingLibraryVersion", libraryVersion);
                                                int prorationMode = params.updateParams.prorationMode;
                                                if (prorationMode != 0) {
                                                    extras.putInt("prorationMode", prorationMode);
                                                }
                                                if (!TextUtils.isEmpty(params.accountId)) {
                                                    extras.putString("accountId", params.accountId);
                                                }
                                                if (!TextUtils.isEmpty(params.profileId)) {
                                                    extras.putString("obfuscatedProfileId", params.profileId);
                                                }
                                                if (params.personalizedOffer) {
                                                    extras.putBoolean("isOfferPersonalizedByDeveloper", true);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    extras.putStringArrayList("skusToReplace",
                                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                                }
                                                if (!TextUtils.isEmpty(params.updateParams.oldPurchaseToken)) {
                                                    extras.putString("oldSkuPurchaseToken", params.updateParams.oldPurchaseToken);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    extras.putString("oldSkuPurchaseId", null);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    extras.putString("originalExternalTransactionId", null);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    extras.putString("paymentsPurchaseParams", null);
                                                }
                                                // Pending purchases are requested only when the
                                                // client has both API 9 support and pending
                                                // purchases turned on.
                                                if (apiVersion9Supported && pendingPurchasesEnabled) {
                                                    extras.putBoolean("enablePendingPurchases", true);
                                                }
                                                if (alternativeBillingEnabled) {
                                                    extras.putBoolean("enableAlternativeBilling", true);
                                                }
                                                if (!skuDetailsList.isEmpty()) {
                                                    ArrayList<String> detailsTokens = new ArrayList<>();
                                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                                    ArrayList<String> offerIds = new ArrayList<>();
                                                    ArrayList<Integer> offerTypes = new ArrayList<>();
                                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                                    boolean hasOfferIdToken = false;
                                                    boolean hasOfferId = false;
                                                    boolean hasOfferType = false;
                                                    boolean hasSerializedDocId = false;
                                                    // Each item adds one entry to every offer list, even
                                                    // an empty one, so list positions stay aligned with
                                                    // skuDetailsList; a list is put into the bundle only
                                                    // if at least one item had a non-empty or non-zero
                                                    // value.
                                                    for (Object item : skuDetailsList) {
                                                        SkuDetails details = (SkuDetails) item;
                                                        JSONObject json = details.json;
                                                        if (!json.optString("skuDetailsToken").isEmpty()) {
                                                            detailsTokens.add(details.json.optString("skuDetailsToken"));
                                                        }
                                                        // optString returns an empty string for a missing
                                                        // key, so when the camelCase key is absent the
                                                        // lookup falls back to the snake_case key.
                                                        String offerIdToken = details.json.optString("offerIdToken");
                                                        if (offerIdToken.isEmpty()) {
                                                            offerIdToken = details.json.optString("offer_id_token");
                                                        }
                                                        String offerId = details.json.optString("offer_id");
                                                        // A missing offer_type reads as 0, which counts as
                                                        // no offer type. For example, a single item with an
                                                        // empty offer_id and offer_type 0 leaves hasOfferId
                                                        // and hasOfferType false, and neither list is sent.
                                                        int offerType = details.json.optInt("offer_type");
                                                        String serializedDocId = details.json.optString("serializedDocid");
                                                        offerIdTokens.add(offerIdToken);
                                                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                                        offerIds.add(offerId);
                                                        hasOfferId |= !TextUtils.isEmpty(offerId);
                                                        offerTypes.add(Integer.valueOf(offerType));
                                                        hasOfferType |= offerType != 0;
                                                        hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                                                        serializedDocIds.add(serializedDocId);
                                                    }
                                                    // Unlike the offer lists, skuDetailsTokens holds
                                                    // only non-empty tokens, so it can be shorter than
                                                    // the item list.
                                                    if (!detailsTokens.isEmpty()) {
                                                        extras.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                    }
                                                    if (hasOfferIdToken) {
                                                        extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                    }
                                                    if (hasOfferId) {
                                                        extras.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                                    }
                                                    if (hasOfferType) {
                                                        extras.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                                    }
                                                    if (hasSerializedDocId) {
                                                        extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                                    }
                                                    // The first item already travels as the main sku
                                                    // argument, so only items from index 1 onward go
                                                    // here; with two items, each list gets exactly one
                                                    // entry.
                                                    if (skuDetailsList.size() > 1) {
                                                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                        for (int index = 1; index < skuDetailsList.size(); index++) {
                                                            additionalSkus.add(((SkuDetails) skuDetailsList.get(index)).getSku());
                                                            additionalSkuTypes.add(((SkuDetails) skuDetailsList.get(index)).getType());
                                                        }
                                                        extras.putStringArrayList("additionalSkus", additionalSkus);
                                                        extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                    }
                                                } else {
                                                    ArrayList<String> additionalSkus = new ArrayList<>(productEntries.size() - 1);
                                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productEntries.size() - 1);
                                                    ArrayList<String> detailsTokens = new ArrayList<>();
                                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                                    if (productEntries.size() > 0) {
                                                        Objects.requireNonNull((BillingFlowParams.ProductDetailsParams) productEntries.get(0));
                                                        throw null;
                                                    }
                                                    extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                    if (!detailsTokens.isEmpty()) {
                                                        extras.putStringArrayList("skuDetailsTokens", detailsTokens);
                                                    }
                                                    if (!additionalSkus.isEmpty()) {
                                                        extras.putStringArrayList("additionalSkus", additionalSkus);
                                                        extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                    }
                                                }
                                                // If offer tokens were put into the bundle, the
                                                // client must support them; otherwise
                                                // OFFER_TOKEN_UNSUPPORTED is delivered and no call
                                                // is submitted.
                                                if (extras.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.offerTokensSupported) {
                                                    result = BillingStatuses.OFFER_TOKEN_UNSUPPORTED;
                                                    billingClient.deliverResult(result);
                                                    break launch;
                                                }
                                                boolean packageNameSet;
                                                // Whether the package name was sent decides below
                                                // whether API version 15 can be chosen.
                                                if (!TextUtils.isEmpty(firstSku.getPackageName())) {
                                                    extras.putString("skuPackageName", firstSku.getPackageName());
                                                    packageNameSet = true;
                                                } else {
                                                    if (firstEntry != null) {
                                                        throw null;
                                                    }
                                                    packageNameSet = false;
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    extras.putString("accountName", null);
                                                }
                                                // A null activity intent is only logged and the
                                                // launch continues; a PROXY_PACKAGE extra is
                                                // forwarded along with that package's version name,
                                                // or a fixed placeholder if the package is not
                                                // installed.
                                                Intent activityIntent = requireActivity.getIntent();
                                                if (activityIntent == null) {
                                                    BillingUtils.warn("BillingClient", "Activity's intent is null.");
                                                } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                                    String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                                    extras.putString("proxyPackage", proxyPackage);
                                                    try {
                                                        extras.putString("proxyPackageVersion",
                                                                billingClient.context.getPackageManager()
                                                                        .getPackageInfo(proxyPackage, 0).versionName);
                                                    } catch (PackageManager.NameNotFoundException e) {
                                                        extras.putString("proxyPackageVersion", "package not found");
                                                    }
                                                }
                                                // Picks the highest level that applies: 17 when
                                                // product details are supported and entries exist,
                                                // else 15 when the package-name param is supported
                                                // and was set, else 9 if supported, else 6. For
                                                // example, a client with packageNameParamSupported
                                                // and the premium item with a package name, but no
                                                // product entries, gets 15.
                                                int apiVersion = billingClient.productDetailsSupported && !productEntries.isEmpty() ? 17
                                                        : billingClient.packageNameParamSupported && packageNameSet ? 15
                                                        : billingClient.apiVersion9Supported ? 9 : 6;
                                                // The same 5000 ms limit is passed to submit and
                                                // used again when waiting on the future below.
                                                future = billingClient.submit(new ExtraParamsBuyIntentCall(billingClient, apiVersion, sku, skuType, params, extras),
                                                        5000L, null, billingClient.callbackHandler);
                                            } else {
                                                future = billingClient.submit(new BuyIntentCall(billingClient, sku, skuType),
                                                        5000L, null, billingClient.callbackHandler);
                                            }

                                            try {
                                                // Blocks the click handler's thread for up to 5
                                                // seconds while waiting for the buy-intent bundle.
                                                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                int responseCode = BillingUtils.getResponseCode(response, "BillingClient");
                                                String debugMessage = BillingUtils.getDebugMessage(response, "BillingClient");
                                                // A non-zero code is copied with its debug message
                                                // into a new BillingResult and delivered, and the
                                                // activity is not started.
                                                if (responseCode != 0) {
                                                    BillingUtils.warn("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                    result = new BillingResult();
                                                    result.responseCode = responseCode;
                                                    result.debugMessage = debugMessage;
                                                    billingClient.deliverResult(result);
                                                    break launch;
                                                }

                                                // The BUY_INTENT PendingIntent from the response is
                                                // passed on under the same extra key to
                                                // ProxyBillingActivity, which is started from the
                                                // host activity.
                                                Intent buyIntent = new Intent(requireActivity, ProxyBillingActivity.class);
                                                buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                                requireActivity.startActivity(buyIntent);
                                            } catch (TimeoutException | CancellationException e) {
                                                BillingUtils.warnWithError("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                                result = BillingStatuses.TIMEOUT;
                                                billingClient.deliverResult(result);
                                                break launch;
                                            } catch (Exception e) {
                                                BillingUtils.warnWithError("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                                result = BillingStatuses.SERVICE_DISCONNECTED;
                                                billingClient.deliverResult(result);
                                                break launch;
                                            }

                                            // OK is set only after startActivity returns, and
                                            // unlike the failure statuses it is not passed to
                                            // deliverResult here.
                                            result = BillingStatuses.OK;
                                        }
                                    }
                                }

                                // Response code 0 is reached only through the OK assignment, so
                                // launched means the billing activity was started.
                                launched = result != null && result.responseCode == 0;
                            }
                        }
                    }
                    if (!launched) {
                        IapHelper iapHelper2 = PurchaseManager.iapHelper;
                        if (iapHelper2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("iapHelper");
                            throw null;
                        }
                        // Uses the application context from iapHelper rather than the fragment;
                        // the duration value 1 is Toast.LENGTH_LONG.
                        Toast.makeText(iapHelper2.getContext().getApplicationContext(), "Something wrong, can not purchase this item now, please try again", 1).show();
                    }
                }
                return;
            default:
                ScanFragment scanFragment = (ScanFragment) this.fragment;
                int i2 = ScanFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                // Changes the mode and redraws the capture buttons only when the screen is not
                // already in video mode; a repeat tap does nothing.
                if (scanFragment.getViewModel().mediaType != MediaType.VIDEO) {
                    ScanViewModel viewModel = scanFragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    viewModel.mediaType = MediaType.VIDEO;
                    scanFragment.updateCaptureButtons();
                    return;
                }
                return;
        }

    }
}
