package editorundo

import app.editor.state.StateWrapper
import app.itembuffer.ItemBuffer
import io.reactivex.rxjava3.core.Single

/**
 * Keeps the ItemBuffer passed in, rather than creating its own.
 */
class UndoRecorder(val undoDataHelper: ItemBuffer) {

    /** The state one step back (undo) or forward (redo); fails with "No state" at either end. */
    fun execute(undo: Boolean): Single<StateWrapper> =
        Single.fromCallable(StepStateTask(undo, this)).map { it as StateWrapper }
}
