/*
 * A single RxJava consumer that runs one of three reactions, chosen by mode. Mode 0 forwards an
 * export Success to a BitmapEditorViewModel's events, mode 1 delivers a border result to a
 * BorderViewModel, and any other mode ignores the value and fades a BrushSizeView. The target's
 * type must match the mode, or the cast fails.
 */
package app.ui.callbacks;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;

import border.ui.BorderViewModel;

import app.alnoza.BrushSizeAnimatorListener;
import app.alnoza.BrushSizeAnimatorUpdater;

import app.base2.SingleEventLiveData;

import com.albevio.piceditor.photoeffect.view.alnoza.BrushSizeView;

import effects.BorderProcessor;

public final class EffectConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {

    // Selects which target callback this consumer runs.
    public final int mode;
    public final Object target;

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        switch (i) {
            case 0:
                {
                    BitmapEditorViewModel viewModel = (BitmapEditorViewModel) this.target;
                    BitmapEditorViewModel.ExportState.Success result = (BitmapEditorViewModel.ExportState.Success) obj;
                    SingleEventLiveData<BitmapEditorViewModel.ExportState> resultEvents = viewModel.getEvents();
                    resultEvents.setEventValue(result);
                    return;
                }
            case 1:
                {
                    BorderViewModel viewModel = (BorderViewModel) this.target;
                    BorderProcessor.BorderResult result = (BorderProcessor.BorderResult) obj;
                    // The pending request is cleared before publishing, so the view model no
                    // longer holds the finished request when observers receive the result.
                    viewModel.pendingRequest = null;
                    SingleEventLiveData<BorderProcessor.BorderResult> borderResults = viewModel.borderResults;
                    borderResults.setEventValue(result);
                    return;
                }
            default:
                {
                    BrushSizeView view = (BrushSizeView) this.target;
                    // Fade the brush size preview out.
                    ValueAnimator animator = ValueAnimator.ofInt(255, 0);
                    animator.setDuration(500L);
                    animator.setInterpolator(new AccelerateInterpolator());
                    animator.addUpdateListener(new BrushSizeAnimatorUpdater(view));
                    animator.addListener(new BrushSizeAnimatorListener(view));
                    animator.start();
                    return;
                }
        }
    }

    public EffectConsumer(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}
