/*
 * Shared Observer for two screens. With 0 it turns AdjustEvents from an ElriTecActivity into calls
 * on its BackgroundViewModel, and with any other value it pushes a network State into a
 * NetworkItem's StateNetworkView. In branch 0 the current backgroundState decides the handling. A
 * blurred image clamps progress to 1..25 and calls applyAdjust, and a mosaic image clamps to
 * 1..100 and calls previewAdjust. Any other state, or an image without a filter, ignores the
 * event. Applied and Canceled also pop the navigation back stack.
 */
package app.background;

import androidx.lifecycle.Observer;

import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.ElriTecActivity;
import ji.common.ui.StateNetworkView;

import checks.NonNullChecks;

import stickers.NetworkItem;

import timewarp.scan.video.timewarpscan.R;

// Shared observer; declaredField selects which screen declaredField2 is.
public final class DispatchObserver implements Observer<Object> {
    /**
     * Branch selector; 0 picks the adjust branch and every other value the network-state branch.
     */
    public final int declaredField;
    /**
     * Screen for the chosen branch; its type is only checked by the cast in onChanged.
     */
    public final Object declaredField2;

    /**
     * The int chooses the onChanged branch and fixes what type obj must be; 0 expects a
     * ElriTecActivity, anything else a NetworkItem.
     */
    public DispatchObserver(Object obj, int i) {
        this.declaredField = i;
        this.declaredField2 = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Object target = this.declaredField2;
        switch (this.declaredField) {
            case 0:
                ElriTecActivity this$0 = (ElriTecActivity) target;
                BackgroundViewModel.AdjustEvent it = (BackgroundViewModel.AdjustEvent) obj;
                ElriTecActivity.Companion companion = ElriTecActivity.Companion;
                NonNullChecks.checkParameterNotNull(this$0, "this$0");
                // Only an ImageEffect carries a filter. Any other state, null included, leaves
                // matched null, and the event is dropped.
                Object currentState = ((BackgroundViewModel) this$0.getViewModel()).backgroundState.getValue();
                Object matched = null;
                if (currentState instanceof ElriTecEffect.ImageEffect) {
                    matched = currentState;
                }
                ElriTecEffect.ImageEffect imageEffect = (ElriTecEffect.ImageEffect) matched;
                if (imageEffect != null) {
                    ElriTecEffect.ImageEffect.ImageFilter imageFilter = imageEffect.getEffect();
                    // An image with no filter has nothing to adjust, so the event is ignored.
                    if (imageFilter == null) {
                        return;
                    }
                    if (imageFilter instanceof ElriTecEffect.ImageEffect.ImageFilter.BlurFilter) {
                        NonNullChecks.checkValueNotNull(it, "event");
                        // Applied only pops the screen; no value is sent to the view model for it.
                        if (it instanceof BackgroundViewModel.AdjustEvent.AdjustApplied) {
                            this$0.getNavController().popBackStack();
                            return;
                        }
                        // Progress is clamped before use, so 0 becomes 1 and 40 becomes 25, and
                        // applyAdjust never sees a value outside 1..25.
                        if (it instanceof BackgroundViewModel.AdjustEvent.AdjustPreviewProgressChanged) {
                            ((BackgroundViewModel) this$0.getViewModel()).applyAdjust(kotlin.ranges.RangesKt.coerceIn(((BackgroundViewModel.AdjustEvent.AdjustPreviewProgressChanged) it).getProgress(), 1.0f, 25.0f));
                            return;
                        }
                        // Cancel sends its own clamped progress first and then pops, so the value
                        // is applied before the screen closes.
                        if (it instanceof BackgroundViewModel.AdjustEvent.AdjustCanceled) {
                            ((BackgroundViewModel) this$0.getViewModel()).applyAdjust(kotlin.ranges.RangesKt.coerceIn(((BackgroundViewModel.AdjustEvent.AdjustCanceled) it).getProgress(), 1.0f, 25.0f));
                            this$0.getNavController().popBackStack();
                            return;
                        } else {
                            // Reset sends its clamped progress and stays on screen. Any other
                            // event type reaches the bare return and is ignored.
                            if (it instanceof BackgroundViewModel.AdjustEvent.AdjustReset) {
                                ((BackgroundViewModel) this$0.getViewModel()).applyAdjust(kotlin.ranges.RangesKt.coerceIn(((BackgroundViewModel.AdjustEvent.AdjustReset) it).getProgress(), 1.0f, 25.0f));
                                return;
                            }
                            return;
                        }
                    }
                    // Mosaic handles the same four events with a 1..100 range and calls
                    // previewAdjust instead of applyAdjust, so a progress of 150 becomes 100.
                    if (imageFilter instanceof ElriTecEffect.ImageEffect.ImageFilter.MosaicFilter) {
                        NonNullChecks.checkValueNotNull(it, "event");
                        if (it instanceof BackgroundViewModel.AdjustEvent.AdjustApplied) {
                            this$0.getNavController().popBackStack();
                            return;
                        }
                        if (it instanceof BackgroundViewModel.AdjustEvent.AdjustPreviewProgressChanged) {
                            ((BackgroundViewModel) this$0.getViewModel()).previewAdjust(kotlin.ranges.RangesKt.coerceIn(((BackgroundViewModel.AdjustEvent.AdjustPreviewProgressChanged) it).getProgress(), 1.0f, 100.0f));
                            return;
                        }
                        if (it instanceof BackgroundViewModel.AdjustEvent.AdjustCanceled) {
                            ((BackgroundViewModel) this$0.getViewModel()).previewAdjust(kotlin.ranges.RangesKt.coerceIn(((BackgroundViewModel.AdjustEvent.AdjustCanceled) it).getProgress(), 1.0f, 100.0f));
                            this$0.getNavController().popBackStack();
                            return;
                        } else {
                            if (it instanceof BackgroundViewModel.AdjustEvent.AdjustReset) {
                                ((BackgroundViewModel) this$0.getViewModel()).previewAdjust(kotlin.ranges.RangesKt.coerceIn(((BackgroundViewModel.AdjustEvent.AdjustReset) it).getProgress(), 1.0f, 100.0f));
                                return;
                            }
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                // Each emitted State goes straight to the error view's setState; a null state
                // fails the check first.
                NetworkItem networkItem = (NetworkItem) target;
                StateNetworkView.State type = (StateNetworkView.State) obj;
                NetworkItem.Companion networkCompanion = NetworkItem.Companion;
                NonNullChecks.checkParameterNotNull(networkItem, "this$0");
                StateNetworkView stateView = (StateNetworkView) networkItem.findCachedView(R.id.errorNetworkView);
                NonNullChecks.checkValueNotNull(type, "type");
                stateView.setState(type);
                return;
        }
    }
}
