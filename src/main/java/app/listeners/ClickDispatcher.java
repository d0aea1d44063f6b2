/*
 * Click listener that dispatches on kind. With 0 it forwards the clicked view to a SnackBarAction.
 * With any other value it switches a WaterfallFragment's scan view model to video.
 */
package app.listeners;

import android.view.View;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import timewarp.scan.video.timewarpscan.ui.feature.scan.ScanViewModel;
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment;

import model.MediaType;

import app.editor.observers2.SnackBarAction;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * target must be the type that kind selects, because onClick casts it without checking.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SnackBarAction reference = (SnackBarAction) target;
                Intrinsics.checkNotNullExpressionValue(view, "v");
                reference.onViewClick(view);
                return;
            default:
                WaterfallFragment fragment = (WaterfallFragment) target;
                int initialState = WaterfallFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Acts only when the mode is not already VIDEO, so repeated clicks do not call
                // updateCaptureButtons again.
                if (fragment.getScanViewModel().mediaType != MediaType.VIDEO) {
                    ScanViewModel scanViewModel = fragment.getScanViewModel();
                    Objects.requireNonNull(scanViewModel);
                    scanViewModel.mediaType = MediaType.VIDEO;
                    // Runs after mediaType is set, so the buttons are updated against video mode.
                    fragment.updateCaptureButtons();
                }
        }
    }
}
