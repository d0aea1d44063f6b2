/*
 * Click handler chosen by kind. With 0 it dismisses the fragment as a ConfirmDialog and calls its
 * listener's onConfirm. With any other value it treats the fragment as a ScanFragment, selects
 * option 3 and toggles the more-options panel.
 */
package app.dialog2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import checks.NonNullChecks;

import timewarp.scan.video.timewarpscan.R;
import timewarp.scan.video.timewarpscan.ui.feature.scan.ScanFragment;

public final class ScanOptionThreeClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConfirmDialog dialog = (ConfirmDialog) this.fragment;
                int initialState = ConfirmDialog.INITIAL_STATE;
                NonNullChecks.checkNotNullParameter(dialog, "this$0");
                dialog.dismissSafely();
                ConfirmDialog.Listener listener = dialog.getCallback();
                // With no listener set, the dialog just closes.
                if (listener != null) {
                    listener.onConfirm();
                    return;
                }
                return;
            default:
                ScanFragment scanFragment = (ScanFragment) this.fragment;
                int defaultMode = ScanFragment.DEFAULT_MODE;
                NonNullChecks.checkNotNullParameter(scanFragment, "this$0");
                scanFragment.getViewModel().selectedOption = 3;
                LinearLayout linearLayout = (LinearLayout) scanFragment.findViewCached(R.id.llMoreOption);
                // Throws if the panel is not in the fragment's view, so toggleMoreOption always
                // gets a real layout.
                NonNullChecks.checkNotNullValue(linearLayout, "llMoreOption");
                scanFragment.toggleMoreOption(linearLayout);
                return;
        }
    }

    /**
     * The fragment must be of the type that kind selects, or the cast in onClick throws
     * ClassCastException.
     */
    public ScanOptionThreeClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
