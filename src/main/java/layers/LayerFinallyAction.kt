/*
 * An Rx Action that writes false into viewModel.visibleFlag each time it runs; it keeps no other
 * state.
 */
package layers

import app.layers.LayerStateHolder
import io.reactivex.rxjava3.functions.Action

/** When the layer rows are built (or failed), the layers list's progress is hidden. */
class LayerFinallyAction(private val viewModel: LayerStateHolder) : Action {
    override fun run() {
        viewModel.visibleFlag.value = false
    }
}
