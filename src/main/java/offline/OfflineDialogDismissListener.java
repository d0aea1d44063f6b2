/*
 * When told of a dismissal, runs the stored OfflineDialog's onOnlineAction callback, whatever
 * caused the dismissal.
 */
package offline;

import android.content.DialogInterface;

import go.app.sdk.dialog.OfflineDialog;

import kotlin.jvm.internal.Intrinsics;

public final class OfflineDialogDismissListener implements DialogInterface.OnDismissListener {
    public final OfflineDialog dialog;

    public OfflineDialogDismissListener(OfflineDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        OfflineDialog dialog = this.dialog;
        // A null dialog fails here with NullPointerException, before the callback is reached.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.onOnlineAction.invoke();
    }
}
