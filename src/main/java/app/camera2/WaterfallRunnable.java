/*
 * Runs one of two tasks chosen by taskType: tag 0 calls c() on its target. Any other tag renders
 * the waterfall fragment's current frame and opens the preview with it.
 */
package app.camera2;

import android.graphics.Bitmap;

import effects.WaterfallRecorder;
import reflect.props.NonNullChecks;

import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment;

public final class WaterfallRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                ((androidx.camera.core.n_2) this.target).c();
                return;
            }
            default: {
                WaterfallFragment waterfallFragment = (WaterfallFragment) this.target;
                int i = WaterfallFragment.INITIAL_STATE;
                NonNullChecks.checkNotNullParameter(waterfallFragment, "this$0");
                WaterfallRecorder recorder = waterfallFragment.recorder;
                Bitmap bitmap = null;
                // With no recorder the preview opens with a null bitmap. With a recorder whose
                // containerBitmap is unset, the task throws instead of navigating.
                if (recorder != null) {
                    Bitmap bitmap2 = recorder.containerBitmap;
                    if (bitmap2 != null) {
                        bitmap = recorder.renderFrame(bitmap2);
                    } else {
                        NonNullChecks.throwUninitialized("containerBitmap");
                        throw null;
                    }
                }
                waterfallFragment.navigateToPreview(bitmap);
                return;
            }
        }
    }

    /**
     * The tag comes last, after the target.
     */
    public WaterfallRunnable(Object obj, int i) {
        this.taskType = i;
        this.target = obj;
    }
}
