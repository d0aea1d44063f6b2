/*
 * Connects the platform dismiss event to the onDismiss function held by the NativeInterDialog
 * given at construction, and invokes that function whichever DialogInterface fired.
 */
package app.ads.dialog;

import android.content.DialogInterface;

import go.app.sdk.ads.admob.dialog.NativeInterDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final NativeInterDialog dialog;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        NativeInterDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.onDismiss.invoke();
    }

    public DismissListener(NativeInterDialog dialog) {
        this.dialog = dialog;
    }
}
