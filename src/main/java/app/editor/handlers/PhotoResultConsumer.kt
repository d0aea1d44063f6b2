/*
 * Turns a copied gallery file into a success event on the layer view model.
 */
package app.editor.handlers

import background.LayerViewModel
import io.reactivex.rxjava3.functions.Consumer
import java.io.File

/**
 * A gallery photo copied for the background layer (kind 1, the only kind used): the layer screen
 * gets it as a gallery pick (LayerViewModel.events, GalleryState.Success with the copy's path).
 */
class PhotoResultConsumer(private val viewModel: LayerViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(result: Any) {
        // Kinds other than 1 do nothing. The result must be a File, or the cast throws
        // ClassCastException.
        if (kind == 1) viewModel.events.setEventValue(LayerViewModel.GalleryState.Success((result as File).absolutePath))
    }
}
