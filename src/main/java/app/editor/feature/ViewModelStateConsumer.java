/*
 * Applies a restored StateWrapper to the editor view model. It always saves the state. If the
 * state has a background, it also pushes the stored transform, rotation, mask and perspective into
 * the view model's states, then loads the background, frame and layer, each with false. The owner
 * holder is checked for null but not otherwise used.
 */
package app.editor.feature;

import app.background2.BackgroundFill;
import app.editor.observers2.EditorViewModel;
import app.editor.observers2.PendingData;
import app.editor.state.StateWrapper;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStateConsumer implements Consumer<Object> {
    public final EditorViewModel viewModel;
    public final StickerStateHolder owner;

    @Override
    public final void accept(Object obj) {
        EditorViewModel viewModel = this.viewModel;
        StickerStateHolder holder = this.owner;
        StateWrapper state = (StateWrapper) obj;
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullExpressionValue(state, "state");
        // The state is saved before the background check, so even a state without a background is
        // kept.
        viewModel.saveState(state);
        BackgroundFill background = state.getStateBackground();
        // With no background, the effect, rotation, mask and sticker states keep whatever values
        // they already held, and nothing is loaded.
        if (background == null) {
            return;
        }
        viewModel.getEffectState().setValue(state.getStateTransform());
        viewModel.getRotationState().setValue(state.getStateBackgroundRotation());
        viewModel.getMaskState().setValue(state.getStateBackgroundMask());
        // The background perspective is written to the view model's sticker state.
        viewModel.getStickerState().setValue(state.getStateBackgroundPerspective());
        PendingData pendingData = viewModel.getPendingState().getValue();
        if (pendingData != null) {
            // A pending background replaces the saved one once, then is cleared.
            BackgroundFill pendingBackground = pendingData.getPendingStateBackground();
            if (pendingBackground != null) {
                pendingData.setPendingStateBackground(null);
                background = pendingBackground;
            }
        }
        // The background loaded here is the pending one when one was set, and the saved one
        // otherwise. The frame and layer always come from the saved state.
        viewModel.loadBackground(background, false);
        viewModel.loadProject(state.getStateBackgroundFrame(), false);
        viewModel.loadLayer(state.getStateBackgroundLayer(), false);
    }

    public ViewModelStateConsumer(EditorViewModel viewModel, StickerStateHolder owner) {
        this.viewModel = viewModel;
        this.owner = owner;
    }
}
