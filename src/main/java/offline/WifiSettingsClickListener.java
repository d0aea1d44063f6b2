/*
 * Opens wireless settings from the offline dialog, then shows a Wi-Fi hint toast and logs an
 * analytics event. It tries the wireless settings action, then Wi-Fi settings, then general
 * settings. Each attempt catches only ActivityNotFoundException, so any other error propagates.
 * Unlike the data-usage listener, its first attempt does not catch every Throwable.
 */
package offline;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import go.app.sdk.dialog.OfflineDialog;

import kotlin.jvm.internal.Intrinsics;

public final class WifiSettingsClickListener implements View.OnClickListener {
    public final OfflineDialog dialog;

    public WifiSettingsClickListener(OfflineDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        OfflineDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Context context = dialog.activity;
        // With no activity, no screen opens, but the toast and the event still happen.
        if (context != null) {
            try {
                context.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
            } catch (ActivityNotFoundException notFound) {
                try {
                    context.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                } catch (ActivityNotFoundException wifiNotFound) {
                    try {
                        // Last resort. If even general settings is missing, nothing opens.
                        context.startActivity(new Intent("android.settings.SETTINGS"));
                    } catch (ActivityNotFoundException settingsNotFound) {
                    }
                }
            }
        }
        // Always shown, with fixed text and no airplane-mode check. Duration 1 is
        // Toast.LENGTH_LONG.
        Toast.makeText(dialog.getContext().getApplicationContext(), "Switch Wi-fi on to restore connection", 1).show();
        Context dialogContext = dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(dialogContext, "context");
        try {
            // The same event name as the data-usage listener, and any failure is ignored.
            FirebaseAnalytics.getInstance(dialogContext.getApplicationContext()).logEvent("sdk_offline_prevention_turn_on", null);
        } catch (Throwable ignored) {
        }
    }
}
