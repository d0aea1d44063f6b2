/*
 * Carries a dialog and a value into a Runnable that stores the value as the dialog's
 * countdownMillis and then refreshes its countdown. Both are captured at construction, so the
 * value applied is the one given then, not a later one.
 */
package offline;

import go.app.sdk.dialog.OfflineDialog;

import kotlin.jvm.internal.Intrinsics;

public final class RetryTimestampRunnable implements Runnable {
    public final OfflineDialog dialog;
    public final long timestamp;

    public RetryTimestampRunnable(OfflineDialog offlineDialog, long timestamp) {
        this.dialog = offlineDialog;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        OfflineDialog offlineDialog = this.dialog;
        long timestamp = this.timestamp;
        Intrinsics.checkNotNullParameter(offlineDialog, "this$0");
        // Assigned before updateCountdown, so anything that method reads from countdownMillis is
        // already the new value.
        offlineDialog.countdownMillis = timestamp;
        offlineDialog.updateCountdown();
    }
}
