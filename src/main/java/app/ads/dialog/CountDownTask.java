/*
 * Resets a counter it shares with a native interstitial dialog and then asks that dialog to
 * refresh its countdown. On each run it writes the start value into the shared LongRef, then calls
 * the static updateCountdown with that counter, the close button, the countdown text and the
 * dialog. Because the counter is a mutable holder, the reset is also seen by any other code
 * holding the same LongRef.
 */
package app.ads.dialog;

import android.view.View;
import android.widget.TextView;

import go.app.sdk.ads.admob.dialog.NativeInterDialog;

import kotlin.jvm.internal.Intrinsics;
import reflect.props.LongRef;

public final class CountDownTask implements Runnable {

    /**
     * Mutable holder shared with the creator; run overwrites its value before each update.
     */
    public final LongRef count;

    public final long startTime;

    public final View closeButton;

    public final NativeInterDialog dialog;

    public final TextView countDownText;

    @Override
    public final void run() {
        LongRef longRef = this.count;
        long startTime = this.startTime;
        View closeButton = this.closeButton;
        TextView countDownText = this.countDownText;
        NativeInterDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(longRef, "$count");
        Intrinsics.checkNotNullParameter(closeButton, "$closeButton");
        Intrinsics.checkNotNullParameter(countDownText, "$countDownText");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The reset must come before updateCountdown so the update starts from startTime, for
        // example 5, rather than whatever value the counter last held.
        longRef.value = startTime;
        NativeInterDialog.updateCountdown(longRef, closeButton, countDownText, dialog);
    }

    public CountDownTask(LongRef count, long startTime, View closeButton, TextView countDownText,
                         NativeInterDialog dialog) {
        this.count = count;
        this.startTime = startTime;
        this.closeButton = closeButton;
        this.countDownText = countDownText;
        this.dialog = dialog;
    }
}
