// Stand-in for Google Play Billing (can't be used here): the activity that shows the store's purchase screen.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

/**
 * Closes at once: there is no purchase screen. It answers the flow the last buy-intent call started:
 * the purchase if a test made it, else "user cancelled".
 */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillingClient client = BillingClient.flowClient;
        BillingClient.flowClient = null;
        if (client != null) {
            client.finishFlow();
        }
        finish();
    }
}
