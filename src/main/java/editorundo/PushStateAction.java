/*
 * Records a copied editor state in the undo history's item buffer unless it matches the currently
 * selected entry. run() parses the selected serialized entry and compares its serialized form with
 * that of the new state. When they differ, it takes the buffer's lock, drops any redo entries
 * after the selection, appends the new serialized state, trims the oldest entries down to the
 * limit and selects the newest one.
 */
package editorundo;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Action;

import app.itembuffer.ItemBuffer;

import app.editor.state.StateWrapper;

import app.storage.StateSerializer;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PushStateAction implements Action {
    public final UndoHistory history;
    public final StateWrapper copiedState;

    @Override // java.lang.Runnable
    public final void run() {
        UndoHistory undoHistory = history;
        StateWrapper stateWrapper = copiedState;

        Intrinsics.checkNotNullParameter(undoHistory, "this$0");
        Intrinsics.checkNotNullParameter(stateWrapper, "$copiedStateWrapper");
        ItemBuffer itemBuffer = undoHistory.getUndoDataHelper();
        // getOrNull gives null when the selection is -1 or past the end, so the comparison below
        // then serializes a null state.
        String str = (String) CollectionsKt.getOrNull(itemBuffer.getItems(), itemBuffer.getSelectedIndex());
        StateWrapper dataFromItem = str != null ? (StateWrapper) itemBuffer.parse(str) : null;

        StateSerializer serializer = StateSerializer.INSTANCE;
        if (!Intrinsics.areEqual(StateSerializer.serializeState(dataFromItem), StateSerializer.serializeState(stateWrapper))) {
            ItemBuffer undoDataHelper = undoHistory.getUndoDataHelper();
            synchronized (undoDataHelper) {
                int i = undoDataHelper.getSelectedIndex();
                boolean z = false;
                // Redo entries exist only when the selection is valid and is not the last entry;
                // for example, 5 items with selection 2 clears indices 3 and 4.
                if (i >= 0 && i < undoDataHelper.getItems().size() - 1) {
                    z = true;
                }

                if (z) {
                    ArrayList items = undoDataHelper.getItems();
                    items.subList(undoDataHelper.getSelectedIndex() + 1, items.size()).clear();
                }
                undoDataHelper.getItems().add(serializer.serializeWrapper(stateWrapper));
                // The trim keeps the newest limit entries; for example, limit 3 with 4 items
                // removes index 0. At exactly limit items the range is empty, so nothing is
                // removed.
                if (!undoDataHelper.getItems().isEmpty() && undoDataHelper.getItems().size() >= undoDataHelper.getLimit()) {
                    ArrayList items2 = undoDataHelper.getItems();
                    items2.subList(0, items2.size() - undoDataHelper.getLimit()).clear();
                }
                // After the trim, the selection points at the entry just added.
                undoDataHelper.setSelectedIndex(undoDataHelper.getItems().size() - 1);
            }
        }
    }

    public PushStateAction(UndoHistory undoHistory, StateWrapper stateWrapper) {
        this.history = undoHistory;
        this.copiedState = stateWrapper;
    }
}
