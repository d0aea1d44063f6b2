/*
 * Maps a new StateWrapper to the list of EditorState changes since a copied earlier state. apply()
 * compares each of seven background-related parts by their serialized forms. For each part that
 * differs it adds an entry carrying the new value, in a fixed order: background, transform,
 * rotation, mask, perspective, frame, layer. A Sticker entry is always appended last, so the
 * result is never empty.
 */
package editorundo;

import java.util.ArrayList;
import java.util.List;

import app.editor.state.StateWrapper;

import io.reactivex.rxjava3.functions.Function;

import app.scene.SceneBuilder;

import app.storage.StateSerializer;

import kotlin.jvm.internal.Intrinsics;

public final class StateDiffFunction implements Function<Object, Object> {
    public final StateWrapper copiedState;
    public final List currentStickers;

    @Override
    public final Object apply(Object obj) {
        StateWrapper stateWrapper2 = copiedState;
        List list = currentStickers;

        // The incoming value must be a StateWrapper; any other type fails here with
        // ClassCastException.
        StateWrapper stateWrapper = (StateWrapper) obj;
        Intrinsics.checkNotNullParameter(stateWrapper2, "$copiedCurrentStateWrapper");
        Intrinsics.checkNotNullParameter(list, "$currentStickers");
        Intrinsics.checkNotNullParameter(stateWrapper, "it");
        ArrayList arrayList = new ArrayList();
        StateSerializer serializer = StateSerializer.INSTANCE;
        // Comparing serialized text rather than objects means parts that serialize identically
        // count as unchanged, even when they are distinct instances.
        if (!Intrinsics.areEqual(StateSerializer.serializeState(stateWrapper2.getStateBackground()), StateSerializer.serializeState(stateWrapper.getStateBackground()))) {
            arrayList.add(new EditorState.Background(stateWrapper.getStateBackground()));
        }
        if (!Intrinsics.areEqual(StateSerializer.serializeState(stateWrapper2.getStateTransform()), StateSerializer.serializeState(stateWrapper.getStateTransform()))) {
            arrayList.add(new EditorState.Transform(stateWrapper.getStateTransform()));
        }
        if (!Intrinsics.areEqual(StateSerializer.serializeState(stateWrapper2.getStateBackgroundRotation()), StateSerializer.serializeState(stateWrapper.getStateBackgroundRotation()))) {
            arrayList.add(new EditorState.Rotation(stateWrapper.getStateBackgroundRotation()));
        }
        if (!Intrinsics.areEqual(StateSerializer.serializeState(stateWrapper2.getStateBackgroundMask()), StateSerializer.serializeState(stateWrapper.getStateBackgroundMask()))) {
            arrayList.add(new EditorState.Mask(stateWrapper.getStateBackgroundMask()));
        }
        if (!Intrinsics.areEqual(StateSerializer.serializeState(stateWrapper2.getStateBackgroundPerspective()), StateSerializer.serializeState(stateWrapper.getStateBackgroundPerspective()))) {
            arrayList.add(new EditorState.Perspective(stateWrapper.getStateBackgroundPerspective()));
        }
        if (!Intrinsics.areEqual(StateSerializer.serializeState(stateWrapper2.getStateBackgroundFrame()), StateSerializer.serializeState(stateWrapper.getStateBackgroundFrame()))) {
            arrayList.add(new EditorState.Frame(stateWrapper.getStateBackgroundFrame()));
        }
        if (!Intrinsics.areEqual(StateSerializer.serializeState(stateWrapper2.getStateBackgroundLayer()), StateSerializer.serializeState(stateWrapper.getStateBackgroundLayer()))) {
            arrayList.add(new EditorState.Layer(stateWrapper.getStateBackgroundLayer()));
        }
        // SceneBuilder combines the new state with the sticker list captured at construction, and
        // stickers are not compared against the earlier state.
        arrayList.add(new EditorState.Sticker(new SceneBuilder().buildItems(stateWrapper, list)));
        // The order follows the checks above; for example, if only the mask and the frame changed,
        // the result is [Mask, Frame, Sticker].
        return arrayList;
    }

    public StateDiffFunction(StateWrapper stateWrapper, List list) {
        this.copiedState = stateWrapper;
        this.currentStickers = list;
    }
}
