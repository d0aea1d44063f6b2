/*
 * Opens the device's data-usage settings from the offline dialog, then tells the user how to get
 * back online and logs an analytics event. Opening settings tries three ways in turn: the
 * data-usage settings action, an explicit data-usage activity in the system Settings app, and the
 * general settings screen. If the dialog has no activity, no screen opens, but the toast and the
 * event still happen.
 */
package offline;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import go.app.sdk.dialog.OfflineDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DataUsageClickListener implements View.OnClickListener {
    public final OfflineDialog dialog;

    public DataUsageClickListener(OfflineDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        OfflineDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Context context = dialog.activity;
        if (context != null) {
            try {
                context.startActivity(new Intent("android.settings.DATA_USAGE_SETTINGS"));
            } catch (Throwable failure) {
                try {
                    Intent intent = new Intent("android.intent.action.MAIN");
                    // Names a specific Settings activity directly, for devices where the action
                    // above did not resolve.
                    intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
                    context.startActivity(intent);
                } catch (ActivityNotFoundException notFound) {
                    try {
                        // Last resort. If even general settings is missing, nothing opens and the
                        // click carries on to the toast.
                        context.startActivity(new Intent("android.settings.SETTINGS"));
                    } catch (ActivityNotFoundException settingsNotFound) {
                    }
                }
            }
        }
        Context applicationContext = dialog.getContext().getApplicationContext();
        Context currentContext = dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(currentContext, "context");
        // Reads the global airplane-mode setting, defaulting to 0 when unset; any nonzero value
        // selects the airplane wording. Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(applicationContext, Settings.Global.getInt(currentContext.getContentResolver(), "airplane_mode_on", 0) != 0 ? "Turn off Airplane mode  & switch Mobile data on to restore connection" : "Switch Mobile data on to restore connection", 1).show();
        Context dialogContext = dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(dialogContext, "context");
        // Uses the same event name as the Wi-Fi listener, so this event alone does not tell the
        // two buttons apart.
        try {
            FirebaseAnalytics.getInstance(dialogContext.getApplicationContext()).logEvent("sdk_offline_prevention_turn_on", null);
        } catch (Throwable ignored) {
        }
    }
}
