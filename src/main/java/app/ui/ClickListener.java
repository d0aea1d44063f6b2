/*
 * Dispatches a click by the type code fixed at construction: type 0 closes the PremiumFragment
 * dialog, and any other type puts the ScanFragment's view model into photo mode and redraws its
 * capture buttons. Each branch casts the stored fragment to its own class, so the fragment passed
 * in must match the type code.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.Objects;

import model.MediaType;

import kotlin.jvm.internal.Intrinsics;

import timewarp.scan.video.timewarpscan.ui.feature.scan.ScanFragment;
import timewarp.scan.video.timewarpscan.ui.feature.scan.ScanViewModel;

public final class ClickListener implements View.OnClickListener {

    /**
     * Branch selector read on every click: 0 means close the premium dialog, and every other value
     * means switch the scan screen to photo.
     */
    public final int type;

    public final Fragment fragment;

    public ClickListener(Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DialogFragment premiumFragment = (PremiumFragment) this.fragment;
                int i = PremiumFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(premiumFragment, "this$0");
                premiumFragment.dismiss();
                return;

            default:
                ScanFragment scanFragment = (ScanFragment) this.fragment;
                int i2 = ScanFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                // Acts only when the mode really changes, so tapping the photo control again while
                // already in photo mode redraws nothing.
                if (scanFragment.getViewModel().mediaType != MediaType.PHOTO) {
                    ScanViewModel viewModel = scanFragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    viewModel.mediaType = MediaType.PHOTO;
                    scanFragment.updateCaptureButtons();
                    return;
                }
                return;
        }

    }
}
