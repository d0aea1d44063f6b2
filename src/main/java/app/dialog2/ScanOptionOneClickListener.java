/*
 * Click handler shared by two screens and chosen by kind: 0 treats the fragment as a
 * ConfirmDialog, and any other value treats it as a ScanFragment. For the dialog, it marks the
 * dialog confirmed, dismisses it and calls the listener's onClose. For the scan screen, it selects
 * option 1 and toggles the more-options panel.
 */
package app.dialog2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import checks.NonNullChecks;

import timewarp.scan.video.timewarpscan.R;
import timewarp.scan.video.timewarpscan.ui.feature.scan.ScanFragment;

public final class ScanOptionOneClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConfirmDialog dialog = (ConfirmDialog) this.fragment;
                int initialState = ConfirmDialog.INITIAL_STATE;
                NonNullChecks.checkNotNullParameter(dialog, "this$0");
                dialog.confirmed = true;
                dialog.dismissSafely();
                ConfirmDialog.Listener listener = dialog.getCallback();
                // With no listener set, the dialog just closes.
                if (listener != null) {
                    listener.onClose();
                    return;
                }
                return;
            default:
                ScanFragment scanFragment = (ScanFragment) this.fragment;
                int defaultMode = ScanFragment.DEFAULT_MODE;
                NonNullChecks.checkNotNullParameter(scanFragment, "this$0");
                scanFragment.getViewModel().selectedOption = 1;
                LinearLayout linearLayout = (LinearLayout) scanFragment.findViewCached(R.id.llMoreOption);
                // Throws if the panel view is not found, before toggleMoreOption is reached.
                NonNullChecks.checkNotNullValue(linearLayout, "llMoreOption");
                scanFragment.toggleMoreOption(linearLayout);
                return;
        }
    }

    /**
     * The fragment must be of the type that kind selects, or the cast in onClick throws
     * ClassCastException.
     */
    public ScanOptionOneClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
