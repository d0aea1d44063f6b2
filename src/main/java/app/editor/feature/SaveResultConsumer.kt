/*
 * Feeds each state the autosave stream emits straight to the draft store, through one shared
 * stateless instance.
 */
package app.editor.feature

import app.editor.state.StateWrapper
import app.storage.EditStateStore
import io.reactivex.rxjava3.functions.Consumer

/**
 * The autosave's consumer: writes each captured state as the draft (EditStateStore skips a state
 * equal to the last one written).
 */
class SaveResultConsumer : Consumer<StateWrapper> {
    override fun accept(state: StateWrapper) {
        EditStateStore.saveState(state)
    }

    companion object {
        @JvmField
        val instance = SaveResultConsumer()
    }
}
