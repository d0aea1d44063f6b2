/*
 * Moves the undo recorder's selection one step back when undo is true, or one step forward
 * otherwise, and returns the state parsed from the newly selected entry. Each move and read
 * happens under the item buffer's lock. When no step is possible, the selection stays unchanged
 * and call() throws IllegalStateException.
 */
package editorundo;

import java.util.concurrent.Callable;

import app.editor.state.StateWrapper;

import app.itembuffer.ItemBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class StepStateTask implements Callable {
    public final boolean undo;
    public final UndoRecorder owner;

    @Override
    public final Object call() {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        StateWrapper stateWrapper;
        StateWrapper stateWrapper2 = null;
        if (undo) {
            ItemBuffer itemBuffer = owner.getUndoDataHelper();
            synchronized (itemBuffer) {
                // Undo needs an earlier entry, so a selection of 0 or -1 cannot move back.
                if (itemBuffer.getSelectedIndex() > 0) {
                    int i = itemBuffer.getSelectedIndex() - 1;
                    itemBuffer.setSelectedIndex(i);
                    stateWrapper2 = (StateWrapper) itemBuffer.parse((String) itemBuffer.getItems().get(i));
                }
            }
            stateWrapper = stateWrapper2;
        } else {
            ItemBuffer itemBuffer2 = owner.getUndoDataHelper();
            synchronized (itemBuffer2) {
                // Redo needs a later entry; for example, 4 items with selection 3 cannot move
                // forward.
                if (itemBuffer2.getSelectedIndex() < itemBuffer2.getItems().size() - 1) {
                    int i2 = itemBuffer2.getSelectedIndex() + 1;
                    itemBuffer2.setSelectedIndex(i2);
                    stateWrapper2 = (StateWrapper) itemBuffer2.parse((String) itemBuffer2.getItems().get(i2));
                }
            }
            stateWrapper = stateWrapper2;
        }
        if (stateWrapper != null) {
            return stateWrapper;
        }
        // This is also reached if parse returns null, and in that case the selection has already
        // moved.
        throw new IllegalStateException("No state");
    }

    public StepStateTask(boolean z, UndoRecorder undoRecorder) {
        this.undo = z;
        this.owner = undoRecorder;
    }
}
