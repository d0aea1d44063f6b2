/*
 * Rebuilds the sticker list from a StateWrapper and finds the selected sticker by the state's
 * index. It consumes pending text edits that fit that sticker, then returns the list and the index
 * as ResultData.
 */
package app.editor.feature;

import kotlin.collections.CollectionsKt;
import app.editor.observers2.EditorViewModel;
import app.editor.observers2.PendingData;
import app.editor.state.StateWrapper;
import app.fonts.TextTemplateType;
import io.reactivex.rxjava3.functions.Function;
import app.scene.ThumbnailSource;
import events.UiEvent;
import app.sticker3.TextSticker;
import app.sticker4.StickerDrawable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStateMapper implements Function<Object, Object> {
    public final StickerStateHolder owner;
    public final EditorViewModel viewModel;

    @Override
    public final Object apply(Object obj) {
        StickerStateHolder holder = this.owner;
        EditorViewModel viewModel = this.viewModel;
        StateWrapper state = (StateWrapper) obj;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        Intrinsics.checkNotNullParameter(state, "state");
        // The holder's stickerState value is cast to ThumbnailSource and must be non-null, or
        // loadThumbnails throws NullPointerException.
        List<UiEvent> loadThumbnails = ((ThumbnailSource) holder.stickerState.getValue()).loadThumbnails(state);
        int selectedIndex = state.getSelectedIndex();
        // getOrNull gives null for an out-of-range index, such as -1 or 3 in a three-item list.
        // Neither branch below then matches and the pending data is left alone, but the raw index
        // is still returned.
        UiEvent selected = CollectionsKt.getOrNull(loadThumbnails, selectedIndex);
        PendingData pendingData = viewModel.getPendingState().valueOrDefault(new PendingData());
        // For a text sticker, any pending text replaces its text. The pending text is then cleared
        // whether or not it was set, so it applies at most once.
        if (selected instanceof TextSticker) {
            String textStickerChangeReason = pendingData.getPendingTextSticker();
            if (textStickerChangeReason != null) {
                ((TextSticker) selected).setText(textStickerChangeReason);
            }
            pendingData.setPendingTextSticker(null);
        } else if (selected instanceof StickerDrawable
                && (pendingData.getPendingTextDesign() == null
                        || TextTemplateType.fromTypeName(((StickerDrawable) selected).getTextState().getType()) != null)) {
            // The pending text design is cleared when none is set or when the sticker's text type
            // resolves to a TextTemplateType. If a design is pending and fromTypeName returns
            // null, the design stays pending.
            pendingData.setPendingTextDesign(null);
        }
        return new StickerStateHolder.ResultData(loadThumbnails, selectedIndex);
    }

    public ViewModelStateMapper(StickerStateHolder owner, EditorViewModel viewModel) {
        this.owner = owner;
        this.viewModel = viewModel;
    }
}
