package editorundo

import app.editor.state.StateWrapper
import app.itembuffer.ItemBuffer
import io.reactivex.rxjava3.core.Completable

/**
 * Keeps the ItemBuffer passed in, rather than creating its own.
 */
class UndoHistory(val undoDataHelper: ItemBuffer) {

    /** Pushes a copy of the state as the newest step, dropping the redo steps after the selection. */
    fun saveState(state: StateWrapper): Completable = Completable.fromAction(PushStateAction(this, state))
}
